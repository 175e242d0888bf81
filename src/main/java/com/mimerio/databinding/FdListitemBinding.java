/*
 * Binds the fd_listitem layout to typed fields: three text labels and two plain views under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind checks five
 * child ids and either returns a binding or throws an exception naming the first missing id. The
 * root is also exposed as llfdListItem, so that field and getRoot are one view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FdListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout llfdListItem;

  @NonNull
  public final TextView tvCals;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewExtra;

  private FdListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llfdListItem, @NonNull TextView tvCals, @NonNull TextView tvName,
      @NonNull TextView tvQuantity, @NonNull View view, @NonNull View viewExtra) {
    this.rootView = rootView;
    this.llfdListItem = llfdListItem;
    this.tvCals = tvCals;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
    this.view = view;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FdListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the result is the layout root. The parent only supplies layout
    // params, and addView attaches the view afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fd_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdListitemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing-view check runs.
      ConstraintLayout llfdListItem = (ConstraintLayout) rootView;

      id = R.id.tvCals;
      TextView tvCals = ViewBindings.findChildViewById(rootView, id);
      if (tvCals == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      return new FdListitemBinding((ConstraintLayout) rootView, llfdListItem, tvCals, tvName,
          tvQuantity, view, viewExtra);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
