/*
 * Inflates the layout_menu_done resource and wraps its LinearLayout root, with no child views to
 * resolve. bind only checks for null and casts, so getRoot() is the only reference it offers.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonex.myphone.R;

public final class LayoutMenuDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMenuDoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuDoneBinding bind(@NonNull View rootView) {
    // No child lookups exist to fail, so null is the only case checked, reported under the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutMenuDoneBinding((LinearLayout) rootView);
  }
}
