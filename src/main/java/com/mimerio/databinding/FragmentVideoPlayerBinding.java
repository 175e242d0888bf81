/*
 * Binds the video player screen: a ConstraintLayout root with an included training-day header, a
 * PlayerView, a thumbnail and its backdrop, a header card, a text view and two image controls.
 * bind walks the eight children in order. It finds the included header as a plain View and hands
 * it to ItemTrainingDayHeaderBinding.bind, so the stored field is that nested binding rather than
 * the view. Any child not found ends the walk and is reported by resource name in a
 * NullPointerException.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding for the included header. Views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ItemTrainingDayHeaderBinding exDayHeader;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageView headerAction;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Declared as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View ivThumbBg;

  @NonNull
  public final CardView trainingHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * A PlayerView in this layout. A view with this id of another class fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final PlayerView vvExercise;

  /**
   * Only bind calls this. It receives the nested header binding already built, not the raw
   * included view.
   */
  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTrainingDayHeaderBinding exDayHeader, @NonNull ImageButton fullscreenButton,
      @NonNull ImageView headerAction, @NonNull ImageView ivThumb, @NonNull View ivThumbBg,
      @NonNull CardView trainingHeader, @NonNull TextView tvHeader, @NonNull PlayerView vvExercise) {
    this.rootView = rootView;
    this.exDayHeader = exDayHeader;
    this.fullscreenButton = fullscreenButton;
    this.headerAction = headerAction;
    this.ivThumb = ivThumb;
    this.ivThumbBg = ivThumbBg;
    this.trainingHeader = trainingHeader;
    this.tvHeader = tvHeader;
    this.vvExercise = vvExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. The attach step below is separate
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.exDayHeader;
      // Found as a plain View because typing the include's root is left to the nested binding.
      View exDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (exDayHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates before
      // fullscreenButton and later children are checked.
      ItemTrainingDayHeaderBinding binding_exDayHeader = ItemTrainingDayHeaderBinding.bind(exDayHeader);

      id = R.id.fullscreenButton;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.headerAction;
      ImageView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbBg;
      View ivThumbBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbBg == null) {
        break missingId;
      }

      // A CardView lookup. A missing trainingHeader is reported as such even when tvHeader,
      // further down, is also missing.
      id = R.id.trainingHeader;
      CardView trainingHeader = ViewBindings.findChildViewById(rootView, id);
      if (trainingHeader == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vvExercise;
      PlayerView vvExercise = ViewBindings.findChildViewById(rootView, id);
      if (vvExercise == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are resolved.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, binding_exDayHeader,
          fullscreenButton, headerAction, ivThumb, ivThumbBg, trainingHeader, tvHeader, vvExercise);
    }
    // If vvExercise is missing, id still holds R.id.vvExercise from its assignment, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
