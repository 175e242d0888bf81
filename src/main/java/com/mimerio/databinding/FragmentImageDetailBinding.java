/*
 * Binds the image-detail layout: one image, an included header wrapped in HeaderBinding, and the
 * ConstraintLayout root, which is also exposed as llImageDetail. inflate builds the tree and calls
 * bind. bind checks the two child IDs in order and throws a NullPointerException naming whichever
 * is missing first.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  /**
   * Is the same object as rootView and getRoot(), because bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout llImageDetail;

  @NonNull
  public final HeaderBinding mHeader;

  private FragmentImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetail, @NonNull ConstraintLayout llImageDetail,
      @NonNull HeaderBinding mHeader) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.llImageDetail = llImageDetail;
    this.mHeader = mHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is only used for layout params here. The explicit add below needs it to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      // The root carries this ID, so it is cast rather than looked up. A root that is not a
      // ConstraintLayout throws a ClassCastException before the header check runs.
      ConstraintLayout llImageDetail = (ConstraintLayout) rootView;

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding, and that binding, not the raw view, is
      // stored in mHeader.
      HeaderBinding binmHeader = HeaderBinding.bind(mHeader);

      return new FragmentImageDetailBinding((ConstraintLayout) rootView, ivDetail, llImageDetail,
          binmHeader);
    }
    // Because id was set just before the failing lookup, the message names either ivDetail or
    // mHeader, whichever came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
