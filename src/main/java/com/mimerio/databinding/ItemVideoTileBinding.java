/*
 * Binds item_video_tile, a LinearLayout root holding a ShapeableImageView and a text view. The
 * inflate overloads create the tree and call bind. bind fetches the two children by ID and stores
 * the root twice, as rootView and as llVideoTile, so both name the same view. A missing child
 * stops bind with a NullPointerException naming that ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivVideoTile;

  @NonNull
  public final LinearLayout llVideoTile;

  @NonNull
  public final TextView tvVideoResourceName;

  private ItemVideoTileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivVideoTile, @NonNull LinearLayout llVideoTile,
      @NonNull TextView tvVideoResourceName) {
    this.rootView = rootView;
    this.ivVideoTile = ivVideoTile;
    this.llVideoTile = llVideoTile;
    this.tvVideoResourceName = tvVideoResourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params; the
    // optional addView below is the only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image first, then text; when both are missing only ivVideoTile is reported,
    // because the first failure breaks out at once.
    missingId: {
      id = R.id.ivVideoTile;
      ShapeableImageView ivVideoTile = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTile == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException before
      // tvVideoResourceName is looked up.
      LinearLayout llVideoTile = (LinearLayout) rootView;

      id = R.id.tvVideoResourceName;
      TextView tvVideoResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResourceName == null) {
        break missingId;
      }

      return new ItemVideoTileBinding((LinearLayout) rootView, ivVideoTile, llVideoTile,
          tvVideoResourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
