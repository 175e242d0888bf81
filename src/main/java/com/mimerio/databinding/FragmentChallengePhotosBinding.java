/*
 * Inflates or binds the fragment_challenge_photos layout and keeps typed references to a
 * ConstraintLayout, six ShapeableImageView fields, a LinearLayout, an included header, ten
 * TextView fields and the ScrollView root. bind finds each child by id in a fixed order, reuses
 * the root for llChallengePhotos and builds the header through HeaderBinding.bind. The private
 * constructor only stores what bind found. If any lookup returns null, no binding is built and a
 * NullPointerException names that id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentChallengePhotosBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clShareContent;

  /**
   * All six ShapeableImageView fields are required, and bind fails if any of their ids is absent
   * from the tree under the root.
   */
  @NonNull
  public final ShapeableImageView ivAfterBack;

  @NonNull
  public final ShapeableImageView ivAfterFront;

  @NonNull
  public final ShapeableImageView ivAfterSide;

  @NonNull
  public final ShapeableImageView ivBeforeBack;

  @NonNull
  public final ShapeableImageView ivBeforeFront;

  @NonNull
  public final ShapeableImageView ivBeforeSide;

  @NonNull
  public final LinearLayout llChallenge;

  @NonNull
  public final ScrollView llChallengePhotos;

  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final TextView tvAfterBack;

  @NonNull
  public final TextView tvAfterFront;

  @NonNull
  public final TextView tvAfterPhotos;

  @NonNull
  public final TextView tvAfterSide;

  @NonNull
  public final TextView tvBeforeBack;

  @NonNull
  public final TextView tvBeforeFront;

  @NonNull
  public final TextView tvBeforePhotos;

  @NonNull
  public final TextView tvBeforeSide;

  @NonNull
  public final TextView tvChallengeInfo;

  @NonNull
  public final TextView tvChallengeName;

  /**
   * Only bind calls this constructor, and each argument is stored as given. Many parameters share
   * the types TextView and ShapeableImageView, so a swapped argument would still compile while
   * binding the wrong view to a field.
   */
  private FragmentChallengePhotosBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clShareContent, @NonNull ShapeableImageView ivAfterBack,
      @NonNull ShapeableImageView ivAfterFront, @NonNull ShapeableImageView ivAfterSide,
      @NonNull ShapeableImageView ivBeforeBack, @NonNull ShapeableImageView ivBeforeFront,
      @NonNull ShapeableImageView ivBeforeSide, @NonNull LinearLayout llChallenge,
      @NonNull ScrollView llChallengePhotos, @NonNull HeaderBinding mHeader,
      @NonNull TextView tvAfterBack, @NonNull TextView tvAfterFront, @NonNull TextView tvAfterPhotos,
      @NonNull TextView tvAfterSide, @NonNull TextView tvBeforeBack,
      @NonNull TextView tvBeforeFront, @NonNull TextView tvBeforePhotos,
      @NonNull TextView tvBeforeSide, @NonNull TextView tvChallengeInfo,
      @NonNull TextView tvChallengeName) {
    this.rootView = rootView;
    this.clShareContent = clShareContent;
    this.ivAfterBack = ivAfterBack;
    this.ivAfterFront = ivAfterFront;
    this.ivAfterSide = ivAfterSide;
    this.ivBeforeBack = ivBeforeBack;
    this.ivBeforeFront = ivBeforeFront;
    this.ivBeforeSide = ivBeforeSide;
    this.llChallenge = llChallenge;
    this.llChallengePhotos = llChallengePhotos;
    this.mHeader = mHeader;
    this.tvAfterBack = tvAfterBack;
    this.tvAfterFront = tvAfterFront;
    this.tvAfterPhotos = tvAfterPhotos;
    this.tvAfterSide = tvAfterSide;
    this.tvBeforeBack = tvBeforeBack;
    this.tvBeforeFront = tvBeforeFront;
    this.tvBeforePhotos = tvBeforePhotos;
    this.tvBeforeSide = tvBeforeSide;
    this.tvChallengeInfo = tvChallengeInfo;
    this.tvChallengeName = tvChallengeName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and parent only lets it build the root's layout
    // params. The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengePhotosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id.
    int id;
    // Lookups run in this order, and the first null decides which id is reported. Once one view is
    // missing, later views are never searched.
    missingId: {
      id = R.id.clShareContent;
      ConstraintLayout clShareContent = ViewBindings.findChildViewById(rootView, id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.ivAfterBack;
      ShapeableImageView ivAfterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterBack == null) {
        break missingId;
      }

      id = R.id.ivAfterFront;
      ShapeableImageView ivAfterFront = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterFront == null) {
        break missingId;
      }

      id = R.id.ivAfterSide;
      ShapeableImageView ivAfterSide = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterSide == null) {
        break missingId;
      }

      id = R.id.ivBeforeBack;
      ShapeableImageView ivBeforeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeBack == null) {
        break missingId;
      }

      id = R.id.ivBeforeFront;
      ShapeableImageView ivBeforeFront = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeFront == null) {
        break missingId;
      }

      id = R.id.ivBeforeSide;
      ShapeableImageView ivBeforeSide = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeSide == null) {
        break missingId;
      }

      id = R.id.llChallenge;
      LinearLayout llChallenge = ViewBindings.findChildViewById(rootView, id);
      if (llChallenge == null) {
        break missingId;
      }

      // The root is cast, not searched, so id keeps R.id.llChallenge here. A root that is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      ScrollView llChallengePhotos = (ScrollView) rootView;

      id = R.id.mHeader;
      // The header is found as a plain View and handed to HeaderBinding.bind before any of the ten
      // TextView lookups run.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      id = R.id.tvAfterBack;
      TextView tvAfterBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterBack == null) {
        break missingId;
      }

      id = R.id.tvAfterFront;
      TextView tvAfterFront = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterFront == null) {
        break missingId;
      }

      id = R.id.tvAfterPhotos;
      TextView tvAfterPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPhotos == null) {
        break missingId;
      }

      id = R.id.tvAfterSide;
      TextView tvAfterSide = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSide == null) {
        break missingId;
      }

      id = R.id.tvBeforeBack;
      TextView tvBeforeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeBack == null) {
        break missingId;
      }

      id = R.id.tvBeforeFront;
      TextView tvBeforeFront = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeFront == null) {
        break missingId;
      }

      id = R.id.tvBeforePhotos;
      TextView tvBeforePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePhotos == null) {
        break missingId;
      }

      id = R.id.tvBeforeSide;
      TextView tvBeforeSide = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSide == null) {
        break missingId;
      }

      id = R.id.tvChallengeInfo;
      TextView tvChallengeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeInfo == null) {
        break missingId;
      }

      id = R.id.tvChallengeName;
      TextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
        break missingId;
      }

      // rootView is cast again here and is also passed as llChallengePhotos, so both fields refer
      // to one object.
      return new FragmentChallengePhotosBinding((ScrollView) rootView, clShareContent, ivAfterBack,
          ivAfterFront, ivAfterSide, ivBeforeBack, ivBeforeFront, ivBeforeSide, llChallenge,
          llChallengePhotos, binding_mHeader, tvAfterBack, tvAfterFront, tvAfterPhotos, tvAfterSide,
          tvBeforeBack, tvBeforeFront, tvBeforePhotos, tvBeforeSide, tvChallengeInfo,
          tvChallengeName);
    }
    // For example, if tvAfterBack and tvChallengeName are both absent, id was last set to
    // R.id.tvAfterBack. That is the name reported, and tvChallengeName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
