/*
 * Binds restore_dialog, which holds two LinearLayout sections, a ProgressBar and five TextViews.
 * inflate creates the tree, and bind checks the eight child ids in alphabetical order before
 * casting the root. The first missing id is turned into a NullPointerException that carries its
 * resource name. Callers should use the returned fields rather than searching the tree again.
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
 * Binds restore_dialog. The root must be a LinearLayout, and every field is non-null after bind
 * succeeds.
 */
public final class RestoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both sections, this one and llRestore, are bound together, so the layout must contain both of
   * them at inflation time whatever their visibility.
   */
  @NonNull
  public final LinearLayout llFindingBackup;

  @NonNull
  public final LinearLayout llRestore;

  /**
   * Must be a ProgressBar or a subclass of it; any other class at this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBackupStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConflicts;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvRestore;

  /**
   * Private; bind is the only caller, and it passes views that have all been checked for null.
   */
  private RestoreDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFindingBackup,
      @NonNull LinearLayout llRestore, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBackupStatus, @NonNull TextView tvCancel, @NonNull TextView tvConflicts,
      @NonNull TextView tvMail, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.llFindingBackup = llFindingBackup;
    this.llRestore = llRestore;
    this.progressBar = progressBar;
    this.tvBackupStatus = tvBackupStatus;
    this.tvCancel = tvCancel;
    this.tvConflicts = tvConflicts;
    this.tvMail = tvMail;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params; the explicit addView for
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.restore_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // The lookup sequence is llFindingBackup, llRestore, progressBar, tvBackupStatus, tvCancel,
    // tvConflicts, tvMail, tvRestore. The first failure skips the rest.
    missingId: {
      id = R.id.llFindingBackup;
      LinearLayout llFindingBackup = ViewBindings.findChildViewById(rootView, id);
      if (llFindingBackup == null) {
        break missingId;
      }

      id = R.id.llRestore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup is cast to ProgressBar by assignment, so an incompatible view class at
      // this id fails with ClassCastException, not with the missing-view message.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBackupStatus;
      TextView tvBackupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      // From here on, five TextView lookups follow the same pattern; only the id and the field
      // differ.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConflicts;
      TextView tvConflicts = ViewBindings.findChildViewById(rootView, id);
      if (tvConflicts == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Reached only when all eight views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RestoreDialogBinding((LinearLayout) rootView, llFindingBackup, llRestore,
          progressBar, tvBackupStatus, tvCancel, tvConflicts, tvMail, tvRestore);
    }
    // For example, if tvMail is missing the message ends in id/tvMail, and tvRestore is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
