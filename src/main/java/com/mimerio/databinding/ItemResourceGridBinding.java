/*
 * Wraps the item_resource_grid layout, whose single view is a ShapeableImageView, in a binding.
 * The inflate methods inflate it and call bind, which only checks for null and casts the root, so
 * resourceImageView and getRoot() are the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemResourceGridBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView resourceImageView;

  private ItemResourceGridBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView resourceImageView) {
    this.rootView = rootView;
    this.resourceImageView = resourceImageView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, is what reaches bind; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_resource_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceGridBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would otherwise give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView resourceImageView = (ShapeableImageView) rootView;

    return new ItemResourceGridBinding((ShapeableImageView) rootView, resourceImageView);
  }
}
