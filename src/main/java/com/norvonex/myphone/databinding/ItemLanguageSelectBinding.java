/*
 * Binds the item_language_select row, a CardView holding a language image, a RadioButton and a
 * name TextView. inflate builds the layout and passes its root to bind. bind takes the root itself
 * as cvMain, then finds imgLanguage, radioSelected and txtLanguageName in that order, throwing at
 * the first one missing, so a returned binding has all four fields set.
 */
package com.norvonex.myphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonex.myphone.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, so changes made through cvMain and through getRoot act on one
   * view.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final TextView txtLanguageName;

  private ItemLanguageSelectBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgLanguage, @NonNull RadioButton radioSelected,
      @NonNull TextView txtLanguageName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgLanguage = imgLanguage;
    this.radioSelected = radioSelected;
    this.txtLanguageName = txtLanguageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned, and it is added to parent below only on
    // request.
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvMain is the root cast to CardView, set before any search; it never takes the missing-ID
      // path, because a root of the wrong type throws ClassCastException instead.
      CardView cvMain = (CardView) rootView;

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.txtLanguageName;
      TextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageName == null) {
        break missingId;
      }

      return new ItemLanguageSelectBinding((CardView) rootView, cvMain, imgLanguage, radioSelected,
          txtLanguageName);
    }
    // Reached only by a break, so id holds the ID of the first child not found, for example
    // radioSelected if the image was found but the radio button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
