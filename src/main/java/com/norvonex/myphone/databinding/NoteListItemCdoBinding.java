/*
 * Binds note_list_item_cdo, the note row used in the after-call list. It is a smaller row than
 * note_list_item, with only a colour indicator, title, body and date. bind checks those four ids
 * in a fixed order, casts the root to LinearLayout, and throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

/**
 * Binds note_list_item_cdo, one note row of the after-call view. The root must be a
 * LinearLayout.
 */
public final class NoteListItemCdoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColorIndicator;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds instances, so all four child fields are non-null.
   */
  private NoteListItemCdoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColorIndicator,
      @NonNull TextView tvBody, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColorIndicator = ivColorIndicator;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListItemCdoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListItemCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created unattached; addView runs only for attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.note_list_item_cdo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListItemCdoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // Order is ivColorIndicator, tvBody, tvDate, tvTitle. If tvBody and tvTitle are both missing,
    // only tvBody is reported.
    missingId: {
      id = R.id.ivColorIndicator;
      ImageView ivColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivColorIndicator == null) {
        break missingId;
      }

      // TextView is inferred from the assignment; an incompatible view class at this id throws
      // ClassCastException rather than breaking.
      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NoteListItemCdoBinding((LinearLayout) rootView, ivColorIndicator, tvBody, tvDate,
          tvTitle);
    }
    // id still holds the failed lookup's value, for example R.id.tvDate, which gives a message
    // ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
