/*
 * Holds typed references to the about-us screen's views. Both inflate overloads inflate the layout
 * unattached, may add it to the parent, and hand the root to bind. bind looks up each child in
 * turn and throws as soon as one is absent.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * View references for R.layout.activity_about_us: the back button and the version label. bind
 * builds it only when both children are found.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    public final ImageView ivBack;
    public final TextView txtVersion;
    private final LinearLayout rootView;

    private ActivityAboutUsBinding(LinearLayout rootView, ImageView ivBack, TextView txtVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.txtVersion = txtVersion;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than the parent, which bind needs;
        // attachToParent true then requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_about_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityAboutUsBinding bind(View view) {
        // i tracks the id being searched, so the exception names the first missing view, ivBack
        // before txtVersion.
        int i = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            i = R.id.txtVersion;
            TextView txtVersion = (TextView) ViewBindings.findChildViewById(view, R.id.txtVersion);
            if (txtVersion != null) {
                // The cast assumes the layout root is a LinearLayout.
                return new ActivityAboutUsBinding((LinearLayout) view, ivBack, txtVersion);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
