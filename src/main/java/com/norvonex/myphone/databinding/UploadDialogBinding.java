/*
 * Turns the upload_dialog layout into a typed holder. Both inflate overloads build the view tree
 * unattached, add it to the parent only when asked, and pass the root to bind. bind looks up the
 * five children by id in a fixed order and reaches the private constructor only when every lookup
 * found a view, so a binding never holds a null field.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Binds upload_dialog. The root must be a LinearLayout, and every field is non-null after bind
 * succeeds.
 */
public final class UploadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackUp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBackUpMail;

  @NonNull
  public final TextView tvCancel;

  private UploadDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBackUp,
      @NonNull ProgressBar progressBar, @NonNull TextView tv, @NonNull TextView tvBackUpMail,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llBackUp = llBackUp;
    this.progressBar = progressBar;
    this.tv = tv;
    this.tvBackUpMail = tvBackUpMail;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for the layout params, and the add is
    // then done by hand. So attachToParent true with a null parent fails with NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.upload_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and falls through
    // to the throw below with id left at the view that was not found.
    missingId: {
      id = R.id.llBackUp;
      LinearLayout llBackUp = ViewBindings.findChildViewById(rootView, id);
      if (llBackUp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBackUpMail;
      TextView tvBackUpMail = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpMail == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root of another type throws
      // ClassCastException here, after all five children were found.
      return new UploadDialogBinding((LinearLayout) rootView, llBackUp, progressBar, tv,
          tvBackUpMail, tvCancel);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.norvonex.myphone:id/tvCancel, and that form ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
