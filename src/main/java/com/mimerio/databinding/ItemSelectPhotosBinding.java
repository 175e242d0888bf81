/*
 * Binds the item_select_photos layout, a RelativeLayout root holding a CheckBox and a
 * ShapeableImageView, to typed fields. inflate produces the root, and bind finds both children by
 * id before casting the root into rlSelectPhotosItem. bind throws with the name of the first
 * missing id. rlSelectPhotosItem and getRoot() are the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSelectPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ivIsChecked;

  @NonNull
  public final ShapeableImageView resourceImageView;

  @NonNull
  public final RelativeLayout rlSelectPhotosItem;

  private ItemSelectPhotosBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ivIsChecked,
      @NonNull ShapeableImageView resourceImageView,
      @NonNull RelativeLayout rlSelectPhotosItem) {
    this.rootView = rootView;
    this.ivIsChecked = ivIsChecked;
    this.resourceImageView = resourceImageView;
    this.rlSelectPhotosItem = rlSelectPhotosItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message. If both children are absent, the break fires at ivIsChecked
    // and only that name is reported; if only resourceImageView is absent, id has moved on to
    // R.id.resourceImageView.
    missingId: {
      id = R.id.ivIsChecked;
      CheckBox ivIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIsChecked == null) {
        break missingId;
      }

      id = R.id.resourceImageView;
      ShapeableImageView resourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (resourceImageView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlSelectPhotosItem = (RelativeLayout) rootView;

      return new ItemSelectPhotosBinding((RelativeLayout) rootView, ivIsChecked, resourceImageView,
          rlSelectPhotosItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
