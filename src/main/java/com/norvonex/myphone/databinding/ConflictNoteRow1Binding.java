/*
 * Binds conflict_note_row1, the row that puts two notes side by side and holds three choice
 * controls. inflate builds the tree and bind looks up nine children in a fixed sequence. If any
 * child is absent, bind throws a NullPointerException that names it. Each new/old field pair
 * mirrors the other: an indicator image, a title and a body.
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
 * Binds conflict_note_row1: the note on the device (old) beside the note from the backup (new),
 * with the replace, keep-both and ignore choices. The root must be a LinearLayout.
 */
public final class ConflictNoteRow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewColorIndicator;

  @NonNull
  public final ImageView ivOldColorIndicator;

  @NonNull
  public final LinearLayout llIgnore;

  @NonNull
  public final LinearLayout llKeepBoth;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final TextView tvNewBody;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvOldBody;

  @NonNull
  public final TextView tvOldTitle;

  /**
   * Private; bind is the only caller, so an instance never exists with a null view.
   */
  private ConflictNoteRow1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewColorIndicator, @NonNull ImageView ivOldColorIndicator,
      @NonNull LinearLayout llIgnore, @NonNull LinearLayout llKeepBoth,
      @NonNull LinearLayout llReplace, @NonNull TextView tvNewBody, @NonNull TextView tvNewTitle,
      @NonNull TextView tvOldBody, @NonNull TextView tvOldTitle) {
    this.rootView = rootView;
    this.ivNewColorIndicator = ivNewColorIndicator;
    this.ivOldColorIndicator = ivOldColorIndicator;
    this.llIgnore = llIgnore;
    this.llKeepBoth = llKeepBoth;
    this.llReplace = llReplace;
    this.tvNewBody = tvNewBody;
    this.tvNewTitle = tvNewTitle;
    this.tvOldBody = tvOldBody;
    this.tvOldTitle = tvOldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflictNoteRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflictNoteRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params still apply, then adds the row to
    // parent only when attachToParent is true. A RecyclerView adapter would normally pass false
    // here.
    View root = inflater.inflate(R.layout.conflict_note_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflictNoteRow1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // Children are looked up in alphabetical id order, and the first missing one ends the search.
    // For example, if both llKeepBoth and tvOldTitle are absent, the message names llKeepBoth.
    missingId: {
      id = R.id.ivNewColorIndicator;
      // findChildViewById is generic, so the result is cast to the declared type; a view of an
      // incompatible class at this id throws ClassCastException rather than reaching the break.
      ImageView ivNewColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivNewColorIndicator == null) {
        break missingId;
      }

      id = R.id.ivOldColorIndicator;
      ImageView ivOldColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOldColorIndicator == null) {
        break missingId;
      }

      // The three choice controls are bound as LinearLayouts, so their layout entries must be
      // LinearLayout or a subclass.
      id = R.id.llIgnore;
      LinearLayout llIgnore = ViewBindings.findChildViewById(rootView, id);
      if (llIgnore == null) {
        break missingId;
      }

      id = R.id.llKeepBoth;
      LinearLayout llKeepBoth = ViewBindings.findChildViewById(rootView, id);
      if (llKeepBoth == null) {
        break missingId;
      }

      id = R.id.llReplace;
      LinearLayout llReplace = ViewBindings.findChildViewById(rootView, id);
      if (llReplace == null) {
        break missingId;
      }

      id = R.id.tvNewBody;
      TextView tvNewBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBody == null) {
        break missingId;
      }

      id = R.id.tvNewTitle;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tvOldBody;
      TextView tvOldBody = ViewBindings.findChildViewById(rootView, id);
      if (tvOldBody == null) {
        break missingId;
      }

      id = R.id.tvOldTitle;
      TextView tvOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTitle == null) {
        break missingId;
      }

      // This is reached only after all nine lookups have succeeded; the root cast can still throw
      // ClassCastException.
      return new ConflictNoteRow1Binding((LinearLayout) rootView, ivNewColorIndicator,
          ivOldColorIndicator, llIgnore, llKeepBoth, llReplace, tvNewBody, tvNewTitle, tvOldBody,
          tvOldTitle);
    }
    // id still holds the value from the failed lookup, for example R.id.tvNewBody, so the message
    // ends in id/tvNewBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
