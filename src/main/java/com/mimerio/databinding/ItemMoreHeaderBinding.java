/*
 * Holds typed references to the views of the item_more_header layout: two image views, two
 * TextViews, and the root ConstraintLayout, which appears both as rootView and as relativeLayout2.
 * inflate builds the tree and passes its root to bind. bind looks up each child by ID and throws
 * on the first one that is absent.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCam;

  /**
   * Declared as ShapeableImageView, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUsername;

  private ItemMoreHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCam,
      @NonNull ShapeableImageView ivProfilePic, @NonNull ConstraintLayout relativeLayout2,
      @NonNull TextView tvEmail, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivCam = ivCam;
    this.ivProfilePic = ivProfilePic;
    this.relativeLayout2 = relativeLayout2;
    this.tvEmail = tvEmail;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this layout's root, which
    // bind expects. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivCam;
      ImageView ivCam = ViewBindings.findChildViewById(rootView, id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ShapeableImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, because the child search does not match the root
      // itself.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemMoreHeaderBinding((ConstraintLayout) rootView, ivCam, ivProfilePic,
          relativeLayout2, tvEmail, tvUsername);
    }
    // Reached only by a break, with id holding the ID of the first absent view in the order ivCam,
    // ivProfilePic, tvEmail, tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
