/*
 * Binds the item_permission_image layout, which is a single AppCompatImageView with no children to
 * look up. bind rejects a null root, then exposes the same view both through getRoot and as image.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvonex.myphone.R;

public final class ItemPermissionImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final AppCompatImageView image;

  private ItemPermissionImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permission_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionImageBinding bind(@NonNull View rootView) {
    // Explicit null check because no child search runs here that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatImageView, or this cast throws ClassCastException.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ItemPermissionImageBinding((AppCompatImageView) rootView, image);
  }
}
