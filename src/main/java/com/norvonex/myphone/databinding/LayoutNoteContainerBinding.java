/*
 * Binds the note editor layout, including the header, reminder row, date, action icons and both
 * body views. bind checks eleven child ids in alphabetical order and stops at the first one that
 * is missing. Both body views must exist even though a note shows only one of them. The resulting
 * binding exposes every child as a non-null final field.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Binds layout_note_container, the note editor that activity_add_note includes under the id
 * noteContainer: title, date, reminder, the colour, share and delete buttons, and the body as
 * plain text (inputBody) or as a checklist (rvContent). The root must be a LinearLayout.
 */
public final class LayoutNoteContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageColorPicker;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageShare;

  /**
   * Plain-text body. bind requires it even when the checklist body is in use, so removing it from
   * the layout breaks every bind.
   */
  @NonNull
  public final EditText inputBody;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llReminder;

  /**
   * Checklist body. Like inputBody, it must be present in the tree whatever mode the note is in.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReminder;

  /**
   * Private; only bind creates instances, once all eleven views have been found.
   */
  private LayoutNoteContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageColorPicker, @NonNull ImageView imageDelete,
      @NonNull ImageView imageShare, @NonNull EditText inputBody, @NonNull EditText inputTitle,
      @NonNull ImageView ivReminder, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llReminder, @NonNull RecyclerView rvContent, @NonNull TextView tvDate,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.imageColorPicker = imageColorPicker;
    this.imageDelete = imageDelete;
    this.imageShare = imageShare;
    this.inputBody = inputBody;
    this.inputTitle = inputTitle;
    this.ivReminder = ivReminder;
    this.llHeader = llHeader;
    this.llReminder = llReminder;
    this.rvContent = rvContent;
    this.tvDate = tvDate;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached; only attachToParent true adds it to parent, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_note_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // Each step sets id and then looks it up, so the throw after the block reports exactly the
    // view that failed. Steps after the failure are skipped.
    missingId: {
      id = R.id.imageColorPicker;
      ImageView imageColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imageColorPicker == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      // EditText is assigned from the generic lookup, so an incompatible view class at this id
      // throws ClassCastException instead of breaking out.
      id = R.id.inputBody;
      EditText inputBody = ViewBindings.findChildViewById(rootView, id);
      if (inputBody == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llReminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutNoteContainerBinding((LinearLayout) rootView, imageColorPicker, imageDelete,
          imageShare, inputBody, inputTitle, ivReminder, llHeader, llReminder, rvContent, tvDate,
          tvReminder);
    }
    // For example, if tvDate is absent the message ends in id/tvDate, and tvReminder is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
