/*
 * Binds the activity_note_list layout, with a RelativeLayout at its root, to typed fields. inflate
 * turns the layout into views and defers to bind. bind looks up each child by ID in a fixed order,
 * and each lookup runs only if every earlier one succeeded. It either returns a binding with every
 * field set or throws, naming the first absent view. The constructor is private, so bind is the
 * only way to get an instance.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvonex.myphone.R;

/**
 * Holds the views the note list screen works with. Because bind rejects any missing view, callers
 * can use every field without null checks.
 */
public final class ActivityNoteListBinding implements ViewBinding {
    public final FloatingActionButton ivAddNote;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivSearch;
    public final LinearLayout llOptions;
    public final LinearLayout llSearch;
    public final RecyclerView rvNote;
    public final EditText searchInput;
    public final LinearLayout toolbar;
    public final TextView tvCancel;
    public final ImageView tvNoData;
    public final TextView tvTitle;
    /**
     * The layout root, returned by getRoot() already typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    private ActivityNoteListBinding(RelativeLayout rootView, FloatingActionButton ivAddNote, ImageView ivBack, ImageView ivDelete, ImageView ivSearch, LinearLayout llOptions, LinearLayout llSearch, RecyclerView rvNote, EditText searchInput, LinearLayout toolbar, TextView tvCancel, ImageView tvNoData, TextView tvTitle) {
        this.rootView = rootView;
        this.ivAddNote = ivAddNote;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivSearch = ivSearch;
        this.llOptions = llOptions;
        this.llSearch = llSearch;
        this.rvNote = rvNote;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parentless inflate: no container is there to supply layout params, so the root keeps only
     * what it would get without a parent.
     */
    public static ActivityNoteListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater size the root for that parent
     * without adding it. addView then attaches it only when asked, which needs a non-null
     * viewGroup.
     */
    public static ActivityNoteListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_note_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityNoteListBinding bind(View view) {
        // Before each lookup, i is set to the ID about to be searched, so at the throw it still
        // names the lookup that returned null.
        int i = R.id.ivAddNote;
        FloatingActionButton ivAddNote = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.ivAddNote);
        if (ivAddNote != null) {
            i = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                i = R.id.ivDelete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
                if (ivDelete != null) {
                    i = R.id.ivSearch;
                    ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSearch);
                    if (ivSearch != null) {
                        i = R.id.llOptions;
                        LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOptions);
                        if (llOptions != null) {
                            i = R.id.llSearch;
                            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSearch);
                            if (llSearch != null) {
                                i = R.id.rvNote;
                                RecyclerView rvNote = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvNote);
                                if (rvNote != null) {
                                    i = R.id.searchInput;
                                    EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.searchInput);
                                    if (searchInput != null) {
                                        i = R.id.toolbar;
                                        LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            i = R.id.tvCancel;
                                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                                            if (tvCancel != null) {
                                                i = R.id.tvNoData;
                                                // Cast to ImageView, so the element with this ID in
                                                // the layout must be an ImageView or a subclass, or
                                                // the cast throws ClassCastException.
                                                ImageView tvNoData = (ImageView) ViewBindings.findChildViewById(view, R.id.tvNoData);
                                                if (tvNoData != null) {
                                                    i = R.id.tvTitle;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        // The root is cast directly, since findChildViewById
                                                        // only searches its descendants; a root of any other
                                                        // type throws ClassCastException here.
                                                        return new ActivityNoteListBinding((RelativeLayout) view, ivAddNote, ivBack, ivDelete, ivSearch, llOptions, llSearch, rvNote, searchInput, toolbar, tvCancel, tvNoData, tvTitle);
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
        }
        // Only the first failure is reported. Example: if every view up to searchInput is found
        // but toolbar isn't, i was last set to R.id.toolbar, and the message names it, for
        // instance com.norvonex.myphone:id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
