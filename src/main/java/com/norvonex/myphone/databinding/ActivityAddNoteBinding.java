package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Typed references to the views of R.layout.activity_add_note. The root CoordinatorLayout
 * (id coordinate_layout) is exposed as coordinateLayout too, and the note fields live in the
 * included R.layout.layout_note_container, bound through LayoutNoteContainerBinding.
 */
public final class ActivityAddNoteBinding implements ViewBinding {
    public final CoordinatorLayout coordinateLayout;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final LayoutNoteContainerBinding noteContainer;
    public final LinearLayout toolbar;
    private final CoordinatorLayout rootView;

    private ActivityAddNoteBinding(CoordinatorLayout rootView, CoordinatorLayout coordinateLayout, ImageView ivBack, ImageView ivDone, LayoutNoteContainerBinding noteContainer, LinearLayout toolbar) {
        this.rootView = rootView;
        this.coordinateLayout = coordinateLayout;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.noteContainer = noteContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddNoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddNoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_add_note, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityAddNoteBinding bind(View view) {
        // findChildViewById searches only below the given view, so the root is taken
        // directly. This cast fails if the layout root is not a CoordinatorLayout.
        CoordinatorLayout coordinateLayout = (CoordinatorLayout) view;
        int i = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            i = R.id.ivDone;
            ImageView ivDone = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDone);
            if (ivDone != null) {
                // The included layout is bound through its own binding class; a view missing
                // inside it is reported by LayoutNoteContainerBinding.bind.
                i = R.id.noteContainer;
                View noteContainerView = ViewBindings.findChildViewById(view, R.id.noteContainer);
                if (noteContainerView != null) {
                    LayoutNoteContainerBinding noteContainer = LayoutNoteContainerBinding.bind(noteContainerView);
                    i = R.id.toolbar;
                    LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        return new ActivityAddNoteBinding((CoordinatorLayout) view, coordinateLayout, ivBack, ivDone, noteContainer, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
