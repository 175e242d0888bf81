/*
 * Binds the empty_view layout, whose root is a RelativeLayout, to typed fields: two images and two
 * labels. inflate creates the tree and passes the root to bind. bind checks four child ids in
 * order and returns a binding, or throws an exception naming the first one absent. llFdEmpty is
 * not looked up; it is the root itself, the same view getRoot returns.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyBg;

  @NonNull
  public final ImageView ivFd;

  /**
   * Same instance as rootView; bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout llFdEmpty;

  @NonNull
  public final TextView tvAmazingLbl;

  @NonNull
  public final TextView tvEmpty;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptyBg,
      @NonNull ImageView ivFd, @NonNull RelativeLayout llFdEmpty, @NonNull TextView tvAmazingLbl,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmptyBg = ivEmptyBg;
    this.ivFd = ivFd;
    this.llFdEmpty = llFdEmpty;
    this.tvAmazingLbl = tvAmazingLbl;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root and not the parent.
    // Attaching is done by addView below, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivEmptyBg;
      ImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.ivFd;
      ImageView ivFd = ViewBindings.findChildViewById(rootView, id);
      if (ivFd == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both image
      // lookups have passed.
      RelativeLayout llFdEmpty = (RelativeLayout) rootView;

      id = R.id.tvAmazingLbl;
      TextView tvAmazingLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazingLbl == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyViewBinding((RelativeLayout) rootView, ivEmptyBg, ivFd, llFdEmpty,
          tvAmazingLbl, tvEmpty);
    }
    // Only reachable by a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
