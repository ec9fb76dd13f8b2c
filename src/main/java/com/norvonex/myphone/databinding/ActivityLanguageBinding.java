/*
 * Gives typed access to the views of activity_language, which holds a back button, a done control
 * and a language list. inflate creates the tree and bind validates it, checking three child ids in
 * a fixed order and failing on the first that is absent. The root is reachable both through
 * getRoot and through rootLay.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Typed references to the views of R.layout.activity_language. The root LinearLayout is exposed
 * both through getRoot and as rootLay.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final ImageView imgBack;
    public final TextView imgLanguageSelectionDone;
    public final RecyclerView recyclerViewForLanguages;
    public final LinearLayout rootLay;
    /**
     * Holds the same object as rootLay after bind, so getRoot() == rootLay.
     */
    private final LinearLayout rootView;

    /**
     * Private; only bind builds instances, and it does so after every lookup has returned
     * non-null.
     */
    private ActivityLanguageBinding(LinearLayout rootView, ImageView imgBack, TextView imgLanguageSelectionDone, RecyclerView recyclerViewForLanguages, LinearLayout rootLay) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgLanguageSelectionDone = imgLanguageSelectionDone;
        this.recyclerViewForLanguages = recyclerViewForLanguages;
        this.rootLay = rootLay;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches by itself; when attachToParent is true the view is added to
     * viewGroup explicitly, which needs viewGroup to be non-null.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_language, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityLanguageBinding bind(View view) {
        // Lookups run as imgBack, imgLanguageSelectionDone, recyclerViewForLanguages, and i is
        // updated before each one. If the first and third are both missing, only imgBack is
        // reported.
        int i = R.id.imgBack;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            i = R.id.imgLanguageSelectionDone;
            // The cast is to TextView. If the layout declares an incompatible class at this id,
            // ClassCastException is thrown instead of the missing-view error.
            TextView imgLanguageSelectionDone = (TextView) ViewBindings.findChildViewById(view, R.id.imgLanguageSelectionDone);
            if (imgLanguageSelectionDone != null) {
                i = R.id.recyclerViewForLanguages;
                RecyclerView recyclerViewForLanguages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewForLanguages);
                if (recyclerViewForLanguages != null) {
                    // The root is taken directly, since findChildViewById looks only at descendants.
                    LinearLayout rootLay = (LinearLayout) view;
                    return new ActivityLanguageBinding((LinearLayout) view, imgBack, imgLanguageSelectionDone, recyclerViewForLanguages, rootLay);
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id, so the message ends
        // in a form such as id/recyclerViewForLanguages.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
