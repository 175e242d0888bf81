/*
 * Binds the header layout to typed fields: a back icon, a title and a headerAction. Here
 * headerAction is a plain TextView, where the other header bindings use a Button or an ImageView.
 * inflate feeds the inflated root to bind. bind resolves each child by id in order and reports the
 * first missing one by resource name in a NullPointerException.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headerAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView llHeader;

  @NonNull
  public final TextView tvHeader;

  private HeaderBinding(@NonNull CardView rootView, @NonNull TextView headerAction,
      @NonNull ImageView ivBack, @NonNull CardView llHeader, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.headerAction = headerAction;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false on inflate and done by hand, so the returned binding always wraps the
    // header root; if parent is null while attachToParent is true, addView fails.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    missingId: {
      id = R.id.headerAction;
      TextView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself is llHeader, so it is cast rather than searched for; a root that is not a
      // CardView throws ClassCastException here.
      CardView llHeader = (CardView) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new HeaderBinding((CardView) rootView, headerAction, ivBack, llHeader, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
