/*
 * Holds typed references to the views of the layout_banner_native_ad_mob layout, whose root is a
 * NativeAdView, covering the ad's advertiser, attribution, description, icon, price, star rating,
 * store, title, call-to-action button and media area. inflate builds the layout and passes its
 * root to bind, or bind can be called on a root inflated elsewhere. bind searches for all ten
 * children in field order and throws at the first one missing, so a returned binding has every
 * field set.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norvonex.myphone.R;

public final class LayoutBannerNativeAdMobBinding implements ViewBinding {
  /**
   * Private and typed as NativeAdView, so getRoot returns the ad container without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribute;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final MediaView mediaView;

  private LayoutBannerNativeAdMobBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribute,
      @NonNull TextView adDescription, @NonNull ImageView adIcon, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull TextView adTitle,
      @NonNull AppCompatButton callToAction, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribute = adAttribute;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adTitle = adTitle;
    this.callToAction = callToAction;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerNativeAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerNativeAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned; the parent is used only for
    // layout params and is added to below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_native_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerNativeAdMobBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id before looking, so breaking out of this labeled block leaves id naming
    // the first missing view; any later children are not searched.
    missingId: {
      id = R.id.adAdvertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAttribute;
      TextView adAttribute = ViewBindings.findChildViewById(rootView, id);
      if (adAttribute == null) {
        break missingId;
      }

      id = R.id.adDescription;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adPrice;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.adStars;
      // Typed as RatingBar, so a view with this ID of another type fails with ClassCastException
      // instead of the missing-ID exception.
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adStore;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.mediaView;
      // mediaView is the last required child; it is reached only if the nine earlier searches all
      // succeeded.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NativeAdView and throws ClassCastException
      // otherwise, even though all children were found.
      return new LayoutBannerNativeAdMobBinding((NativeAdView) rootView, adAdvertiser, adAttribute,
          adDescription, adIcon, adPrice, adStars, adStore, adTitle, callToAction, mediaView);
    }
    // Reached only through a break, so id holds the ID of the first missing child, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
