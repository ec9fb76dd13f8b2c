/*
 * Binds after_call_custom_layout, whose only required child is the RecyclerView rv. inflate builds
 * the tree and hands it to bind, which checks that rv exists and casts the root to LinearLayout. A
 * missing rv becomes a NullPointerException naming the id.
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

/**
 * Binds after_call_custom_layout, the after-call view with its note list.
 */
public final class AfterCallCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; instances come only from bind, after rv has been found.
   */
  private AfterCallCustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterCallCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterCallCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below is the only
    // attachment, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.after_call_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterCallCustomLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports which one is missing.
    int id;
    // The labeled block can exit in only two ways: by the return, when rv is found, or by the
    // break, which falls through to the throw.
    missingId: {
      id = R.id.rv;
      // The target type is inferred from the assignment, so no explicit cast appears; the search
      // covers rootView's descendants.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AfterCallCustomLayoutBinding((LinearLayout) rootView, rv);
    }
    // This runs only after a break, when id still holds R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
