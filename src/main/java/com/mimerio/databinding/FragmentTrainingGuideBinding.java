/*
 * Binds the fragment_training_guide layout to 24 typed fields. Among them are six buttons, a video
 * PlayerView, timer and weight text views, and a nested ItemTrainingDayHeaderBinding for an
 * included header. inflate builds the tree and passes its root to bind. bind runs 23 child lookups
 * in alphabetical order of name and casts the root for llTrainingTab. Only when every lookup
 * succeeds does bind call the private constructor; otherwise it throws a NullPointerException
 * naming the first ID that was missing.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentTrainingGuideBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as llTrainingTab, cast once from the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextSet;

  @NonNull
  public final Button btnPreviousWeights;

  @NonNull
  public final Button btnRest;

  @NonNull
  public final Button btnSetWt;

  @NonNull
  public final Button btnStartTimer;

  @NonNull
  public final Button btnViewComments;

  /**
   * This holds a binding, not a View. The included header's children are reached through its
   * fields.
   */
  @NonNull
  public final ItemTrainingDayHeaderBinding exDayHeader;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageView headerAction;

  @NonNull
  public final ImageView ivExercise;

  @NonNull
  public final ImageView ivThumb;

  /**
   * This field is typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivThumbBg;

  /**
   * The field is a CardView found by ID, not a LinearLayout, so code must use CardView or View
   * methods on it.
   */
  @NonNull
  public final CardView llHeader;

  @NonNull
  public final LinearLayout llTrainingTab;

  @NonNull
  public final ScrollView svTrainingExercise;

  @NonNull
  public final TextView tvCommentsLbl;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerType;

  @NonNull
  public final TextView tvWeightLbl;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * This is a plain View like vSeparatorComments, so it is found by ID with no narrower type.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparatorComments;

  /**
   * This is a PlayerView from the ExoPlayer UI library. It is bound like any other child and is
   * not given a player here.
   */
  @NonNull
  public final PlayerView vvExercise;

  /**
   * This constructor takes 25 views in a fixed order that the single call in bind repeats. Adding
   * or reordering a field means changing both places.
   */
  private FragmentTrainingGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextSet,
      @NonNull Button btnPreviousWeights, @NonNull Button btnRest, @NonNull Button btnSetWt,
      @NonNull Button btnStartTimer, @NonNull Button btnViewComments,
      @NonNull ItemTrainingDayHeaderBinding exDayHeader, @NonNull ImageButton fullscreenButton,
      @NonNull ImageView headerAction, @NonNull ImageView ivExercise, @NonNull ImageView ivThumb,
      @NonNull View ivThumbBg, @NonNull CardView llHeader, @NonNull LinearLayout llTrainingTab,
      @NonNull ScrollView svTrainingExercise, @NonNull TextView tvCommentsLbl,
      @NonNull TextView tvHeader, @NonNull TextView tvTimer, @NonNull TextView tvTimerType,
      @NonNull TextView tvWeightLbl, @NonNull TextView tvWeightValue, @NonNull View vSeparator,
      @NonNull View vSeparatorComments, @NonNull PlayerView vvExercise) {
    this.rootView = rootView;
    this.btnNextSet = btnNextSet;
    this.btnPreviousWeights = btnPreviousWeights;
    this.btnRest = btnRest;
    this.btnSetWt = btnSetWt;
    this.btnStartTimer = btnStartTimer;
    this.btnViewComments = btnViewComments;
    this.exDayHeader = exDayHeader;
    this.fullscreenButton = fullscreenButton;
    this.headerAction = headerAction;
    this.ivExercise = ivExercise;
    this.ivThumb = ivThumb;
    this.ivThumbBg = ivThumbBg;
    this.llHeader = llHeader;
    this.llTrainingTab = llTrainingTab;
    this.svTrainingExercise = svTrainingExercise;
    this.tvCommentsLbl = tvCommentsLbl;
    this.tvHeader = tvHeader;
    this.tvTimer = tvTimer;
    this.tvTimerType = tvTimerType;
    this.tvWeightLbl = tvWeightLbl;
    this.tvWeightValue = tvWeightValue;
    this.vSeparator = vSeparator;
    this.vSeparatorComments = vSeparatorComments;
    this.vvExercise = vvExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. addView below attaches the
    // view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so after a break it names the view that was not found.
    // For example, if tvTimer and vvExercise are both missing, the loop stops at tvTimer because
    // tvTimer comes first alphabetically, and vvExercise is never checked.
    missingId: {
      id = R.id.btnNextSet;
      Button btnNextSet = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSet == null) {
        break missingId;
      }

      id = R.id.btnPreviousWeights;
      Button btnPreviousWeights = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousWeights == null) {
        break missingId;
      }

      id = R.id.btnRest;
      Button btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.btnSetWt;
      Button btnSetWt = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWt == null) {
        break missingId;
      }

      id = R.id.btnStartTimer;
      Button btnStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTimer == null) {
        break missingId;
      }

      id = R.id.btnViewComments;
      Button btnViewComments = ViewBindings.findChildViewById(rootView, id);
      if (btnViewComments == null) {
        break missingId;
      }

      id = R.id.exDayHeader;
      View exDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (exDayHeader == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the remaining 16 lookups. Anything
      // ItemTrainingDayHeaderBinding.bind throws appears ahead of them.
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

      id = R.id.ivExercise;
      ImageView ivExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivExercise == null) {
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

      id = R.id.llHeader;
      CardView llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only rootView's children, so
      // it is cast directly. A root of another type throws ClassCastException here.
      LinearLayout llTrainingTab = (LinearLayout) rootView;

      id = R.id.svTrainingExercise;
      ScrollView svTrainingExercise = ViewBindings.findChildViewById(rootView, id);
      if (svTrainingExercise == null) {
        break missingId;
      }

      id = R.id.tvCommentsLbl;
      TextView tvCommentsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsLbl == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimerType;
      TextView tvTimerType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerType == null) {
        break missingId;
      }

      id = R.id.tvWeightLbl;
      TextView tvWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLbl == null) {
        break missingId;
      }

      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.vSeparatorComments;
      View vSeparatorComments = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorComments == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all 23 IDs resolved.
      id = R.id.vvExercise;
      PlayerView vvExercise = ViewBindings.findChildViewById(rootView, id);
      if (vvExercise == null) {
        break missingId;
      }

      return new FragmentTrainingGuideBinding((LinearLayout) rootView, btnNextSet,
          btnPreviousWeights, btnRest, btnSetWt, btnStartTimer, btnViewComments, binding_exDayHeader,
          fullscreenButton, headerAction, ivExercise, ivThumb, ivThumbBg, llHeader, llTrainingTab,
          svTrainingExercise, tvCommentsLbl, tvHeader, tvTimer, tvTimerType, tvWeightLbl,
          tvWeightValue, vSeparator, vSeparatorComments, vvExercise);
    }
    // This is reached only through a break, with id naming the missing view. getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
