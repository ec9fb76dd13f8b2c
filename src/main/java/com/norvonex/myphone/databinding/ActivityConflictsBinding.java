/*
 * Wraps the view tree of R.layout.activity_conflicts in typed references so callers need no
 * findViewById calls of their own. Both inflate overloads build the tree, optionally attach it,
 * and pass it to bind. bind finds each required child by id and casts the root to LinearLayout.
 * bind can also be called directly on a tree that was inflated elsewhere. A binding holds the same
 * view objects for as long as it lives.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * View references for R.layout.activity_conflicts: the back button and the list of clashing
 * notes.
 */
public final class ActivityConflictsBinding implements ViewBinding {
    public final ImageView ivBack;
    public final RecyclerView rvConflicts;
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to get an instance, and the two child views have already
     * been checked for null by then.
     */
    private ActivityConflictsBinding(LinearLayout rootView, ImageView ivBack, RecyclerView rvConflicts) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvConflicts = rvConflicts;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityConflictsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityConflictsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so viewGroup still supplies layout params, then adds
        // the view by hand only when asked; attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.activity_conflicts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityConflictsBinding bind(View view) {
        // i always holds the id being searched, so the exception names the first missing view; if
        // ivBack is absent, rvConflicts is never looked up.
        int i = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            i = R.id.rvConflicts;
            RecyclerView rvConflicts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvConflicts);
            if (rvConflicts != null) {
                // A root that is not a LinearLayout throws ClassCastException here rather than the
                // missing-view exception.
                return new ActivityConflictsBinding((LinearLayout) view, ivBack, rvConflicts);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
