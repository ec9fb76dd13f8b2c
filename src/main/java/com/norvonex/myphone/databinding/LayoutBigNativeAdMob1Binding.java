/*
 * Inflates the layout_big_native_ad_mob1 resource and exposes its native-ad parts as typed fields:
 * the advertiser, description and title texts, the icon, the call-to-action button, the title row
 * and the media view. Both inflate overloads end in bind. bind looks each child up by id and
 * either builds one holder whose fields never change or throws, naming the first id it could not
 * find. The root view must itself be a NativeAdView.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norvonex.myphone.R;

public final class LayoutBigNativeAdMob1Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adDescription;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adTitle;

  /**
   * Refers to the same object as rootView, because bind fills both from the root it is given, so
   * adView and getRoot() return one view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final LinearLayout layAdTitle;

  @NonNull
  public final MediaView mediaView;

  private LayoutBigNativeAdMob1Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adDescription,
      @NonNull AppCompatImageView adIcon, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView adView, @NonNull AppCompatButton callToAction,
      @NonNull LinearLayout layAdTitle, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adView = adView;
    this.callToAction = callToAction;
    this.layAdTitle = layAdTitle;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutBigNativeAdMob1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigNativeAdMob1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater.inflate would otherwise return the
    // parent instead of the new root; parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_big_native_ad_mob1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order starting with adAdvertiser, so when several ids are absent only
   * the first one checked is reported.
   */
  @NonNull
  public static LayoutBigNativeAdMob1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    missingId: {
      id = R.id.adAdvertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adDescription;
      AppCompatTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // No lookup is needed because the root is the ad view; a root of any other type fails here
      // with ClassCastException before callToAction is checked.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.layAdTitle;
      LinearLayout layAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (layAdTitle == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      return new LayoutBigNativeAdMob1Binding((NativeAdView) rootView, adAdvertiser, adDescription,
          adIcon, adTitle, adView, callToAction, layAdTitle, mediaView);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing icon gives a message ending in id/adIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
