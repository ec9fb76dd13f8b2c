/*
 * Binds the item_ad_row layout, a RelativeLayout with a FrameLayout ad slot and a nested shimmer
 * placeholder bound through ShimmerNativeMediumBinding. Instances come from inflate, which builds
 * the layout and passes its root to bind, or from bind called on an existing root. bind resolves
 * the ad slot first and the placeholder second, and throws naming the first one absent.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

public final class ItemAdRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShimmerNativeMediumBinding shimmerLay;

  private ItemAdRowBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ShimmerNativeMediumBinding shimmerLay) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.shimmerLay = shimmerLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the layout root
    // itself is returned; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdRowBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the ID of the missing view for the
    // message below.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.shimmerLay;
      // The placeholder is found as a generic View and handed to ShimmerNativeMediumBinding.bind,
      // which maps its inner views into the nested binding.
      View shimmerLay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLay == null) {
        break missingId;
      }
      ShimmerNativeMediumBinding binding_shimmerLay = ShimmerNativeMediumBinding.bind(shimmerLay);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAdRowBinding((RelativeLayout) rootView, adContainer, binding_shimmerLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
