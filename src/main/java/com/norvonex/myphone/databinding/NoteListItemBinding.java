/*
 * Binds note_list_item, a single note row with a colour indicator, title, body, date, a more
 * button and a selection marker. bind looks up six children by id and reuses the root as llMain.
 * The first missing child stops the lookup, and the exception names it.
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
 * Binds note_list_item, one row of the single-column note list. Its LinearLayout root also
 * serves as llMain.
 */
public final class NoteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColorIndicator;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelection;

  /**
   * This is the same object as rootView, so getRoot() and llMain can be used interchangeably.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only way to construct one, and it passes rootView twice: as the root and
   * as llMain.
   */
  private NoteListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColorIndicator,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelection, @NonNull LinearLayout llMain,
      @NonNull TextView tvBody, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColorIndicator = ivColorIndicator;
    this.ivMore = ivMore;
    this.ivSelection = ivSelection;
    this.llMain = llMain;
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
  public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params; the row is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // Lookups run as ivColorIndicator, ivMore, ivSelection, then the root cast, then tvBody,
    // tvDate, tvTitle.
    missingId: {
      id = R.id.ivColorIndicator;
      ImageView ivColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivColorIndicator == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // If this lookup fails, the root has not been cast yet, so a wrong-typed root with no
      // ivSelection still reports the missing view.
      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // llMain is the root itself; a root of another type throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a LinearLayout therefore
      // fails with ClassCastException even if tvBody, tvDate or tvTitle is also missing.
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

      // The second cast of rootView cannot fail here, because the same cast already succeeded for
      // llMain.
      return new NoteListItemBinding((LinearLayout) rootView, ivColorIndicator, ivMore, ivSelection,
          llMain, tvBody, tvDate, tvTitle);
    }
    // For example, if ivMore is missing the message ends in id/ivMore, and the root cast is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
