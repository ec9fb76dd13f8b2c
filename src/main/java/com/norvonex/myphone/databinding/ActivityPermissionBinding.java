/*
 * Binds the activity_permission layout, a LinearLayoutCompat root with a tab bar and a text view,
 * to typed fields. inflate builds the views, and bind checks both children before constructing the
 * binding.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvonex.myphone.R;

public final class ActivityPermissionBinding implements ViewBinding {
    public final TabLayout tabBar;
    public final TextView tvAllow;
    private final LinearLayoutCompat rootView;

    private ActivityPermissionBinding(LinearLayoutCompat rootView, TabLayout tabBar, TextView tvAllow) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.tvAllow = tvAllow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityPermissionBinding bind(View view) {
        // The layout ID is tab_bar while the field is tabBar; the lookup and the error message
        // both use the layout ID.
        int i = R.id.tab_bar;
        TabLayout tabBar = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_bar);
        if (tabBar != null) {
            i = R.id.tvAllow;
            TextView tvAllow = (TextView) ViewBindings.findChildViewById(view, R.id.tvAllow);
            if (tvAllow != null) {
                return new ActivityPermissionBinding((LinearLayoutCompat) view, tabBar, tvAllow);
            }
        }
        // If tab_bar is missing, i is still R.id.tab_bar. If only tvAllow is missing, i was moved
        // on to R.id.tvAllow.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
