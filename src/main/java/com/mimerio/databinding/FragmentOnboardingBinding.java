/*
 * Binds the onboarding layout's views into final, typed fields whose presence is checked once, at
 * bind time. inflate creates the layout from R.layout.fragment_onboarding and always finishes in
 * bind, which can also be called on a root inflated elsewhere. bind looks up twenty required ids
 * under the root in a fixed order. It stops at the first absent one and reports it by resource
 * name in a NullPointerException. No include is bound here, so every field is a plain view
 * reference and an instance holds no state beyond them.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * The inflated root, reachable from outside only through getRoot, which returns it as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llOboardingTabs;

  @NonNull
  public final LinearLayout llSVContainer;

  @NonNull
  public final ScrollView onBoardingSV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgTabSelector;

  @NonNull
  public final RelativeLayout rlOnboardingComplete;

  @NonNull
  public final TextView tvAmazingLbl;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvLifestyle;

  @NonNull
  public final TextView tvNutrition;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvOnboardingDesc;

  @NonNull
  public final TextView tvTraining;

  /**
   * Private so that instances come only from bind, after each of the twenty views has been found
   * non-null.
   */
  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageView ivBack, @NonNull ImageView ivTick,
      @NonNull LinearLayout llOboardingTabs, @NonNull LinearLayout llSVContainer,
      @NonNull ScrollView onBoardingSV, @NonNull ProgressBar progressBar, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioGroup rgTabSelector, @NonNull RelativeLayout rlOnboardingComplete,
      @NonNull TextView tvAmazingLbl, @NonNull TextView tvGoals, @NonNull TextView tvLifestyle,
      @NonNull TextView tvNutrition, @NonNull TextView tvOnboarding,
      @NonNull TextView tvOnboardingDesc, @NonNull TextView tvTraining) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.ivTick = ivTick;
    this.llOboardingTabs = llOboardingTabs;
    this.llSVContainer = llSVContainer;
    this.onBoardingSV = onBoardingSV;
    this.progressBar = progressBar;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgTabSelector = rgTabSelector;
    this.rlOnboardingComplete = rlOnboardingComplete;
    this.tvAmazingLbl = tvAmazingLbl;
    this.tvGoals = tvGoals;
    this.tvLifestyle = tvLifestyle;
    this.tvNutrition = tvNutrition;
    this.tvOnboarding = tvOnboarding;
    this.tvOnboardingDesc = tvOnboardingDesc;
    this.tvTraining = tvTraining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the caller decides where the root
   * goes and must add it to a container itself.
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true would return the
    // parent, not this layout's root, and bind must receive the root. The parent is still given so
    // its layout params are applied.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // attachToParent may only be true when parent is non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout lacking one of these ids fails immediately
    // instead of when the view is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Checks follow field order. If the layout lacks both rb3 and tvGoals, the exception names
      // rb3, because rb3 is looked up earlier.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llOboardingTabs;
      LinearLayout llOboardingTabs = ViewBindings.findChildViewById(rootView, id);
      if (llOboardingTabs == null) {
        break missingId;
      }

      id = R.id.llSVContainer;
      LinearLayout llSVContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSVContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingSV;
      // Lookups search the whole subtree below the root, not only its direct children, so views
      // nested inside the scroll view resolve the same way.
      ScrollView onBoardingSV = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb1;
      // Each of the four radio buttons is required on its own, and removing any one from the
      // layout makes bind throw for that id.
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rgTabSelector;
      RadioGroup rgTabSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgTabSelector == null) {
        break missingId;
      }

      id = R.id.rlOnboardingComplete;
      RelativeLayout rlOnboardingComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlOnboardingComplete == null) {
        break missingId;
      }

      id = R.id.tvAmazingLbl;
      TextView tvAmazingLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazingLbl == null) {
        break missingId;
      }

      id = R.id.tvGoals;
      TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvGoals == null) {
        break missingId;
      }

      id = R.id.tvLifestyle;
      TextView tvLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifestyle == null) {
        break missingId;
      }

      id = R.id.tvNutrition;
      TextView tvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrition == null) {
        break missingId;
      }

      id = R.id.tvOnboarding;
      TextView tvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarding == null) {
        break missingId;
      }

      id = R.id.tvOnboardingDesc;
      TextView tvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.tvTraining;
      TextView tvTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvTraining == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise it throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentOnboardingBinding((RelativeLayout) rootView, btnContinue, ivBack, ivTick,
          llOboardingTabs, llSVContainer, onBoardingSV, progressBar, rb1, rb2, rb3, rb4,
          rgTabSelector, rlOnboardingComplete, tvAmazingLbl, tvGoals, tvLifestyle, tvNutrition,
          tvOnboarding, tvOnboardingDesc, tvTraining);
    }
    // The kept id is converted to its resource name, for example com.mimerio:id/rb3, so the
    // message identifies the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
