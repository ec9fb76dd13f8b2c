/*
 * Binds the activity_splash layout to typed fields: the app icon, policy checkbox, permission
 * texts, start button and the layouts around them, under a RelativeLayout root. inflate creates
 * the views and passes them to bind. bind checks each required child in a fixed order and throws,
 * naming the first one absent. Otherwise it hands them all to the private constructor.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * All fields are set once, in the constructor, and bind makes sure none of the views is null.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ImageView appIcon;
    public final LinearLayout bottomLayout;
    public final LinearLayout checkLayout;
    public final LinearLayout llPoints;
    /**
     * Typed as CheckBox, so callers can read its checked state directly without casting.
     */
    public final CheckBox policyCheck;
    public final RelativeLayout rlPrivacyLay;
    public final TextView startButton;
    public final LinearLayout topLayout;
    public final TextView tvOverLayPermission;
    public final TextView tvPhoneStatePermission;
    public final TextView txtPrivacy;
    private final RelativeLayout rootView;

    private ActivitySplashBinding(RelativeLayout rootView, ImageView appIcon, LinearLayout bottomLayout, LinearLayout checkLayout, LinearLayout llPoints, CheckBox policyCheck, RelativeLayout rlPrivacyLay, TextView startButton, LinearLayout topLayout, TextView tvOverLayPermission, TextView tvPhoneStatePermission, TextView txtPrivacy) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.bottomLayout = bottomLayout;
        this.checkLayout = checkLayout;
        this.llPoints = llPoints;
        this.policyCheck = policyCheck;
        this.rlPrivacyLay = rlPrivacyLay;
        this.startButton = startButton;
        this.topLayout = topLayout;
        this.tvOverLayPermission = tvOverLayPermission;
        this.tvPhoneStatePermission = tvPhoneStatePermission;
        this.txtPrivacy = txtPrivacy;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach, the usual call from an activity that uses
     * getRoot() as its whole content.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with the parent but attachToRoot false gives the root params suited to viewGroup
     * while leaving the attach decision to attachToParent. When that is true, viewGroup must not
     * be null or addView fails.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivitySplashBinding bind(View view) {
        // i is updated before each lookup, so after any null result it identifies the view that
        // was absent, and the nesting prevents later lookups from overwriting it.
        int i = R.id.appIcon;
        ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.appIcon);
        if (appIcon != null) {
            i = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
            if (bottomLayout != null) {
                i = R.id.checkLayout;
                LinearLayout checkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.checkLayout);
                if (checkLayout != null) {
                    i = R.id.llPoints;
                    LinearLayout llPoints = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llPoints);
                    if (llPoints != null) {
                        i = R.id.policyCheck;
                        CheckBox policyCheck = (CheckBox) ViewBindings.findChildViewById(view, R.id.policyCheck);
                        if (policyCheck != null) {
                            i = R.id.rlPrivacyLay;
                            RelativeLayout rlPrivacyLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlPrivacyLay);
                            if (rlPrivacyLay != null) {
                                i = R.id.startButton;
                                TextView startButton = (TextView) ViewBindings.findChildViewById(view, R.id.startButton);
                                if (startButton != null) {
                                    i = R.id.topLayout;
                                    LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topLayout);
                                    if (topLayout != null) {
                                        i = R.id.tvOverLayPermission;
                                        TextView tvOverLayPermission = (TextView) ViewBindings.findChildViewById(view, R.id.tvOverLayPermission);
                                        if (tvOverLayPermission != null) {
                                            i = R.id.tvPhoneStatePermission;
                                            TextView tvPhoneStatePermission = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneStatePermission);
                                            if (tvPhoneStatePermission != null) {
                                                i = R.id.txtPrivacy;
                                                TextView txtPrivacy = (TextView) ViewBindings.findChildViewById(view, R.id.txtPrivacy);
                                                if (txtPrivacy != null) {
                                                    // Only reached after every lookup returned non-null.
                                                    // The root is cast to RelativeLayout, so a layout
                                                    // with another root type throws ClassCastException
                                                    // here.
                                                    return new ActivitySplashBinding((RelativeLayout) view, appIcon, bottomLayout, checkLayout, llPoints, policyCheck, rlPrivacyLay, startButton, topLayout, tvOverLayPermission, tvPhoneStatePermission, txtPrivacy);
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
        // Example: if appIcon and bottomLayout are found but checkLayout isn't, i holds
        // R.id.checkLayout, and the NullPointerException message names
        // com.norvonex.myphone:id/checkLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
