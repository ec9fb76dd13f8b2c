/*
 * Binds the item_ad_language layout: a CardView holding a FrameLayout ad slot and a nested shimmer
 * placeholder. inflate builds the layout and passes its root to bind. bind finds the slot and the
 * placeholder view, wraps the placeholder in its own ShimmerNativeLanguageMediumBinding, and
 * throws naming the first of the two that is missing.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

public final class ItemAdLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final CardView adlay;

  @NonNull
  public final ShimmerNativeLanguageMediumBinding shimmerLay;

  private ItemAdLanguageBinding(@NonNull CardView rootView, @NonNull FrameLayout adContainer,
      @NonNull CardView adlay, @NonNull ShimmerNativeLanguageMediumBinding shimmerLay) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adlay = adlay;
    this.shimmerLay = shimmerLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens below so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.item_ad_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root doubles as adlay; a root that is not a
      // CardView throws ClassCastException here.
      CardView adlay = (CardView) rootView;

      id = R.id.shimmerLay;
      // Taken as a plain View because its own children are resolved by the nested binding's bind
      // on the next line.
      View shimmerLay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLay == null) {
        break missingId;
      }
      ShimmerNativeLanguageMediumBinding binding_shimmerLay = ShimmerNativeLanguageMediumBinding.bind(shimmerLay);

      return new ItemAdLanguageBinding((CardView) rootView, adContainer, adlay, binding_shimmerLay);
    }
    // id still holds whichever of adContainer or shimmerLay was not found, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
