/*
 * Inflates the layout_big_native_ad_mob_shimmer resource and binds the same set of child ids as
 * the big native-ad layouts, but under a ShimmerFrameLayout root instead of a NativeAdView. The
 * mediaView id is typed here as a plain FrameLayout. inflate hands the new root to bind, which
 * either returns a holder with every field set or throws a NullPointerException carrying the
 * resource name of the first id it could not find. shimmerLay and getRoot() refer to one view.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norvonex.myphone.R;

public final class LayoutBigNativeAdMobShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adDescription;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final LinearLayout layAdTitle;

  /**
   * Typed as a FrameLayout, unlike the MediaView bound under the same id in the native-ad
   * bindings, so code sharing the id must not cast it to MediaView.
   */
  @NonNull
  public final FrameLayout mediaView;

  /**
   * Same object as rootView; bind casts the root twice to fill both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLay;

  private LayoutBigNativeAdMobShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adDescription,
      @NonNull AppCompatImageView adIcon, @NonNull AppCompatTextView adTitle,
      @NonNull AppCompatButton callToAction, @NonNull LinearLayout layAdTitle,
      @NonNull FrameLayout mediaView, @NonNull ShimmerFrameLayout shimmerLay) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.callToAction = callToAction;
    this.layAdTitle = layAdTitle;
    this.mediaView = mediaView;
    this.shimmerLay = shimmerLay;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigNativeAdMobShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigNativeAdMobShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the shimmer root itself; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_big_native_ad_mob_shimmer, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven child ids in a fixed order before touching the root's type. For example, when
   * adTitle and mediaView are both absent, only adTitle is reported.
   */
  @NonNull
  public static LayoutBigNativeAdMobShimmerBinding bind(@NonNull View rootView) {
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
      FrameLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Cast comes after all lookups, so a missing child is reported before a wrong root type
      // causes a ClassCastException.
      ShimmerFrameLayout shimmerLay = (ShimmerFrameLayout) rootView;

      return new LayoutBigNativeAdMobShimmerBinding((ShimmerFrameLayout) rootView, adAdvertiser,
          adDescription, adIcon, adTitle, callToAction, layAdTitle, mediaView, shimmerLay);
    }
    // Only reachable by a break; the message uses the package:type/entry name of the id that
    // failed, for example one ending in id/callToAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
