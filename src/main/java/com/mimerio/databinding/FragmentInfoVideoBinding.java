/*
 * Binds the views of the fragment_info_video layout to typed final fields, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves each required view by id and wraps the included header in a HeaderBinding. It builds
 * the object only once every lookup has succeeded; otherwise it throws, naming the first id it
 * could not find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Instances exist only through bind because the constructor is private, and every field is final,
 * so a binding points at the same view objects for its whole life.
 */
public final class FragmentInfoVideoBinding implements ViewBinding {
  /**
   * This is the same object as llInfoVideo, because bind takes that field from the root itself
   * instead of looking it up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartTimer;

  /**
   * This holds a binding of the included header layout, not a raw View; HeaderBinding.bind builds
   * it from the view found under headerInfoVideo.
   */
  @NonNull
  public final HeaderBinding headerInfoVideo;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llInfoVideo;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ScrollView svTrainingExercise;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final PlayerView vvExercise;

  private FragmentInfoVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartTimer,
      @NonNull HeaderBinding headerInfoVideo, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llInfoVideo, @NonNull ImageView playBtn,
      @NonNull ScrollView svTrainingExercise, @NonNull TextView tvCategory,
      @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoName, @NonNull PlayerView vvExercise) {
    this.rootView = rootView;
    this.btnStartTimer = btnStartTimer;
    this.headerInfoVideo = headerInfoVideo;
    this.ivThumb = ivThumb;
    this.llInfoVideo = llInfoVideo;
    this.playBtn = playBtn;
    this.svTrainingExercise = svTrainingExercise;
    this.tvCategory = tvCategory;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoName = tvVideoName;
    this.vvExercise = vvExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params generated from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // the parent. The parent, if given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_info_video, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent id. If ivThumb were missing, the
    // break would skip playBtn and every later view, and the message would name ivThumb.
    missingId: {
      id = R.id.btnStartTimer;
      // The generic return is cast to the local's type at assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the break.
      Button btnStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTimer == null) {
        break missingId;
      }

      id = R.id.headerInfoVideo;
      View headerInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoVideo == null) {
        break missingId;
      }
      // Views missing inside the header are handled by HeaderBinding.bind, not by the checks in
      // this block.
      HeaderBinding binding_headerInfoVideo = HeaderBinding.bind(headerInfoVideo);

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // There is no lookup here because the root is this view. A root that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout llInfoVideo = (LinearLayout) rootView;

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.svTrainingExercise;
      ScrollView svTrainingExercise = ViewBindings.findChildViewById(rootView, id);
      if (svTrainingExercise == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvVideoDesc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.vvExercise;
      PlayerView vvExercise = ViewBindings.findChildViewById(rootView, id);
      if (vvExercise == null) {
        break missingId;
      }

      return new FragmentInfoVideoBinding((LinearLayout) rootView, btnStartTimer,
          binding_headerInfoVideo, ivThumb, llInfoVideo, playBtn, svTrainingExercise, tvCategory,
          tvVideoDesc, tvVideoName, vvExercise);
    }
    // This is reached only through a break. getResourceName gives the full name in
    // package:type/entry form, for example one ending in id/ivThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
