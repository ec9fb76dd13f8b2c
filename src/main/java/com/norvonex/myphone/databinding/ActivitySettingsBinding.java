/*
 * Maps the activity_settings layout to typed fields so code can reach the settings screen's rows,
 * toolbar and ad container without repeated lookups. inflate creates the view tree from the layout
 * and defers to bind. bind searches the root's descendants for each ID in turn. It constructs the
 * binding only if all of them are present, and otherwise throws, naming the first gap. The root is
 * a LinearLayout while the toolbar inside it is a RelativeLayout.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Instances come only from bind, which guarantees that every field points at a view found in the
 * inflated tree.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final FrameLayout adsContainer;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final LinearLayout llAboutUs;
    public final LinearLayout llCallerIdSettings;
    public final LinearLayout llLanguage;
    public final LinearLayout llOptions;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llRateUs;
    public final LinearLayout llShareApp;
    /**
     * Typed as RelativeLayout here while the root is a LinearLayout. Each cast has to match the
     * element type used in the layout.
     */
    public final RelativeLayout toolbar;
    public final TextView tvTitle;
    private final LinearLayout rootView;

    private ActivitySettingsBinding(LinearLayout rootView, FrameLayout adsContainer, ImageView ivBack, ImageView ivDelete, LinearLayout llAboutUs, LinearLayout llCallerIdSettings, LinearLayout llLanguage, LinearLayout llOptions, LinearLayout llPrivacyPolicy, LinearLayout llRateUs, LinearLayout llShareApp, RelativeLayout toolbar, TextView tvTitle) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.llAboutUs = llAboutUs;
        this.llCallerIdSettings = llCallerIdSettings;
        this.llLanguage = llLanguage;
        this.llOptions = llOptions;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRateUs = llRateUs;
        this.llShareApp = llShareApp;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form that inflates without a parent and never attaches.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach even when attachToParent is true. The view is added by
     * addView instead, so it is attached once, and viewGroup must be non-null in that case.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivitySettingsBinding bind(View view) {
        // Lookups go in a fixed order and nest, so one missing view skips all later lookups. i
        // records the current ID for the error message.
        int i = R.id.adsContainer;
        FrameLayout adsContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adsContainer);
        if (adsContainer != null) {
            i = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                i = R.id.ivDelete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
                if (ivDelete != null) {
                    i = R.id.llAboutUs;
                    LinearLayout llAboutUs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAboutUs);
                    if (llAboutUs != null) {
                        i = R.id.llCallerIdSettings;
                        LinearLayout llCallerIdSettings = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCallerIdSettings);
                        if (llCallerIdSettings != null) {
                            i = R.id.llLanguage;
                            LinearLayout llLanguage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLanguage);
                            if (llLanguage != null) {
                                i = R.id.llOptions;
                                LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOptions);
                                if (llOptions != null) {
                                    i = R.id.llPrivacyPolicy;
                                    LinearLayout llPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llPrivacyPolicy);
                                    if (llPrivacyPolicy != null) {
                                        i = R.id.llRateUs;
                                        LinearLayout llRateUs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRateUs);
                                        if (llRateUs != null) {
                                            i = R.id.llShareApp;
                                            LinearLayout llShareApp = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llShareApp);
                                            if (llShareApp != null) {
                                                i = R.id.toolbar;
                                                RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    i = R.id.tvTitle;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        // Every child lookup succeeded. Only the root cast
                                                        // to LinearLayout can still fail, with
                                                        // ClassCastException rather than the missing-view
                                                        // exception.
                                                        return new ActivitySettingsBinding((LinearLayout) view, adsContainer, ivBack, ivDelete, llAboutUs, llCallerIdSettings, llLanguage, llOptions, llPrivacyPolicy, llRateUs, llShareApp, toolbar, tvTitle);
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
        // Turns the remembered ID into a readable name. Example: if everything up to
        // llPrivacyPolicy is found but llRateUs is absent, i is R.id.llRateUs, and the message
        // ends with com.norvonex.myphone:id/llRateUs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
