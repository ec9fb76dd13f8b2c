/*
 * Binds the item_note_grid card, which shows a note's title, body, date, a colour indicator, a
 * more icon and a selection icon inside a RelativeLayout background. inflate builds the layout and
 * hands its root to bind. bind uses the root itself as cvMain, then searches for the seven
 * children in field order and throws naming the first one absent, so every field of a returned
 * binding is non-null.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

public final class ItemNoteGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivColorIndicator;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final RelativeLayout notesBg;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemNoteGridBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivColorIndicator, @NonNull ImageView ivMore,
      @NonNull ImageView ivSelection, @NonNull RelativeLayout notesBg, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivColorIndicator = ivColorIndicator;
    this.ivMore = ivMore;
    this.ivSelection = ivSelection;
    this.notesBg = notesBg;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the layout root is returned and added to parent
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any search, so a root that is not a CardView fails with ClassCastException,
      // not the missing-ID exception.
      CardView cvMain = (CardView) rootView;

      // The seven searches below each set id first, so a break leaves the ID of the first missing
      // view; for example, if tvBody is absent, tvDate and tvTitle are never searched.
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

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.notesBg;
      RelativeLayout notesBg = ViewBindings.findChildViewById(rootView, id);
      if (notesBg == null) {
        break missingId;
      }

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

      // The constructor gets the root twice, once as the binding root and once as cvMain.
      return new ItemNoteGridBinding((CardView) rootView, cvMain, ivColorIndicator, ivMore,
          ivSelection, notesBg, tvBody, tvDate, tvTitle);
    }
    // getResourceName turns the stored ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
