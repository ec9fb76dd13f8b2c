/*
 * Inflates the layout_color_bg_picker_dialog resource, a LinearLayout root holding one
 * RecyclerView with id rvNoteColor. inflate passes the root to bind. bind returns a holder with
 * that list set, or throws a NullPointerException naming rvNoteColor when the child is absent.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

public final class LayoutColorBgPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNoteColor;

  private LayoutColorBgPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNoteColor) {
    this.rootView = rootView;
    this.rvNoteColor = rvNoteColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorBgPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorBgPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_color_bg_picker_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorBgPickerDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    missingId: {
      id = R.id.rvNoteColor;
      RecyclerView rvNoteColor = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteColor == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new LayoutColorBgPickerDialogBinding((LinearLayout) rootView, rvNoteColor);
    }
    // Only the rvNoteColor lookup can break here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
