package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norvonex.myphone.R;

/**
 * Binds shimmer_native_language_medium, a ShimmerFrameLayout root with no child views to look up. It is
 * included under the id shimmerLay, so the including binding passes that view here.
 */
public final class ShimmerNativeLanguageMediumBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLay;

  private ShimmerNativeLanguageMediumBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLay) {
    this.rootView = rootView;
    this.shimmerLay = shimmerLay;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeLanguageMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeLanguageMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_native_language_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeLanguageMediumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerLay and rootView are the same object; a root of another type throws
    // ClassCastException.
    ShimmerFrameLayout shimmerLay = (ShimmerFrameLayout) rootView;

    return new ShimmerNativeLanguageMediumBinding((ShimmerFrameLayout) rootView, shimmerLay);
  }
}
