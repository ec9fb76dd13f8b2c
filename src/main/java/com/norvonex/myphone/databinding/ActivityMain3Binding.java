/*
 * Gives typed access to the views of the activity_main3 layout. The inflate methods build the view
 * tree and hand it to bind, which looks up each required child by ID, gives up at the first one
 * that is absent, and otherwise packs every view into one object. The LinearLayout root doubles as
 * parentLay, and the shimmerLay include is wrapped in its own nested binding. Callers keep the
 * returned instance and show getRoot().
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Each view field is final and is null-checked in bind before the private constructor runs, so an
 * instance never holds a missing view.
 */
public final class ActivityMain3Binding implements ViewBinding {
    public final FrameLayout adContainer;
    public final LinearLayout backupLayout;
    public final LinearLayout checkListLayout;
    public final ConstraintLayout frameMain;
    public final ImageView ivDrawer;
    public final ImageView ivSearch;
    public final ImageView ivSettings;
    public final LinearLayout myNotesLayout;
    /**
     * Same object as rootView. bind takes it from the root itself rather than by ID lookup, so it
     * can never be the cause of the missing-view exception.
     */
    public final LinearLayout parentLay;
    public final LinearLayout restoreLayout;
    /**
     * Nested binding for the included shimmer layout; the views inside the include are reached
     * through this object, not through fields of this class.
     */
    public final ShimmerNativeMaxMediumBinding shimmerLay;
    public final LinearLayout toolbar;
    private final LinearLayout rootView;

    private ActivityMain3Binding(LinearLayout rootView, FrameLayout adContainer, LinearLayout backupLayout, LinearLayout checkListLayout, ConstraintLayout frameMain, ImageView ivDrawer, ImageView ivSearch, ImageView ivSettings, LinearLayout myNotesLayout, LinearLayout parentLay, LinearLayout restoreLayout, ShimmerNativeMaxMediumBinding shimmerLay, LinearLayout toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.backupLayout = backupLayout;
        this.checkListLayout = checkListLayout;
        this.frameMain = frameMain;
        this.ivDrawer = ivDrawer;
        this.ivSearch = ivSearch;
        this.ivSettings = ivSettings;
        this.myNotesLayout = myNotesLayout;
        this.parentLay = parentLay;
        this.restoreLayout = restoreLayout;
        this.shimmerLay = shimmerLay;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, which fits use
     * as an activity's whole content view.
     */
    public static ActivityMain3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout params suited to it; attaching
     * is left to addView below, so the view is added once. If attachToParent is true, viewGroup
     * must be non-null.
     */
    public static ActivityMain3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_main3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityMain3Binding bind(View view) {
        // i always holds the ID of the lookup in progress, so the throw at the end can name the
        // view that was missing. findChildViewById searches below the root, which is why the root
        // is taken by a cast instead.
        int i = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            i = R.id.backupLayout;
            LinearLayout backupLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backupLayout);
            if (backupLayout != null) {
                i = R.id.checkListLayout;
                LinearLayout checkListLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.checkListLayout);
                if (checkListLayout != null) {
                    i = R.id.frameMain;
                    ConstraintLayout frameMain = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.frameMain);
                    if (frameMain != null) {
                        i = R.id.ivDrawer;
                        ImageView ivDrawer = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDrawer);
                        if (ivDrawer != null) {
                            i = R.id.ivSearch;
                            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSearch);
                            if (ivSearch != null) {
                                i = R.id.ivSettings;
                                ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSettings);
                                if (ivSettings != null) {
                                    i = R.id.myNotesLayout;
                                    LinearLayout myNotesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.myNotesLayout);
                                    if (myNotesLayout != null) {
                                        // Cast, not searched for: a layout whose root isn't a
                                        // LinearLayout fails here with ClassCastException.
                                        LinearLayout parentLay = (LinearLayout) view;
                                        i = R.id.restoreLayout;
                                        LinearLayout restoreLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.restoreLayout);
                                        if (restoreLayout != null) {
                                            i = R.id.shimmerLay;
                                            View shimmerLayView = ViewBindings.findChildViewById(view, R.id.shimmerLay);
                                            if (shimmerLayView != null) {
                                                // The include's root view is handed to the nested
                                                // binding, which maps the views inside the included
                                                // layout.
                                                ShimmerNativeMaxMediumBinding shimmerLay = ShimmerNativeMaxMediumBinding.bind(shimmerLayView);
                                                i = R.id.toolbar;
                                                LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    return new ActivityMain3Binding(parentLay, adContainer, backupLayout, checkListLayout, frameMain, ivDrawer, ivSearch, ivSettings, myNotesLayout, parentLay, restoreLayout, shimmerLay, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, and the nesting means the first missing view in
        // lookup order is the one reported. Example: if adContainer exists but backupLayout
        // doesn't, i is R.id.backupLayout and getResourceName gives it in package:type/entry form,
        // com.norvonex.myphone:id/backupLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
