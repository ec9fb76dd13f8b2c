/*
 * Inflates the layout_menu_save resource and holds only its LinearLayout root, with no child ids
 * to bind. Both inflate overloads end in bind, which rejects a null view and casts the rest.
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

public final class LayoutMenuSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMenuSaveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null; the root is added to it before
    // binding.
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSaveBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException at this cast.
    return new LayoutMenuSaveBinding((LinearLayout) rootView);
  }
}
