/*
 * Binds the item_color_bg layout, a single CardView with no children to look up. bind rejects a
 * null root and then exposes the same CardView both through getRoot and as rvColorBg.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvonex.myphone.R;

public final class ItemColorBgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView itself, not to a child.
   */
  @NonNull
  public final CardView rvColorBg;

  private ItemColorBgBinding(@NonNull CardView rootView, @NonNull CardView rvColorBg) {
    this.rootView = rootView;
    this.rvColorBg = rvColorBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBgBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child search runs here that would fail on a null
    // root; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed: the root is the card, and a root of any other type throws
    // ClassCastException.
    CardView rvColorBg = (CardView) rootView;

    return new ItemColorBgBinding((CardView) rootView, rvColorBg);
  }
}
