/*
 * Holds the 23 child views of the fragment_setup_profile layout, plus its ScrollView root, as
 * fields so callers need no lookups of their own. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks each child up by id in the order of the fields and stops at
 * the first absent one with a NullPointerException naming it. Otherwise it hands every view to the
 * private constructor. The constructor is private and bind is its only caller, so no field is null
 * once an instance exists.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSetupProfileBinding implements ViewBinding {
  /**
   * Unlike the bindings whose root doubles as a layout field, this root backs no public field and
   * is reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkipNow;

  /**
   * The eight TextInputEditText fields and the eight TextInputLayout fields below are each found
   * by their own id; bind does not check which layout contains which edit text.
   */
  @NonNull
  public final TextInputEditText etActivityLevel;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etEightWkGoal;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etGoalWt;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etPartnerEmail;

  @NonNull
  public final TextInputEditText etStartWt;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by id beneath the root rather than cast from the root itself.
   */
  @NonNull
  public final LinearLayout llSetupProfile;

  @NonNull
  public final TextInputLayout tilActivityLevel;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilEightWkGoal;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilGoalWt;

  @NonNull
  public final TextInputLayout tilHeight;

  @NonNull
  public final TextInputLayout tilPartnerEmail;

  @NonNull
  public final TextInputLayout tilStartWt;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDesc;

  /**
   * Private, so every instance comes from bind; the 24 arguments follow field order, with the root
   * first.
   */
  private FragmentSetupProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull Button btnSkipNow, @NonNull TextInputEditText etActivityLevel,
      @NonNull TextInputEditText etDob, @NonNull TextInputEditText etEightWkGoal,
      @NonNull TextInputEditText etGender, @NonNull TextInputEditText etGoalWt,
      @NonNull TextInputEditText etHeight, @NonNull TextInputEditText etPartnerEmail,
      @NonNull TextInputEditText etStartWt, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSetupProfile, @NonNull TextInputLayout tilActivityLevel,
      @NonNull TextInputLayout tilDob, @NonNull TextInputLayout tilEightWkGoal,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilGoalWt,
      @NonNull TextInputLayout tilHeight, @NonNull TextInputLayout tilPartnerEmail,
      @NonNull TextInputLayout tilStartWt, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkipNow = btnSkipNow;
    this.etActivityLevel = etActivityLevel;
    this.etDob = etDob;
    this.etEightWkGoal = etEightWkGoal;
    this.etGender = etGender;
    this.etGoalWt = etGoalWt;
    this.etHeight = etHeight;
    this.etPartnerEmail = etPartnerEmail;
    this.etStartWt = etStartWt;
    this.ivBack = ivBack;
    this.llSetupProfile = llSetupProfile;
    this.tilActivityLevel = tilActivityLevel;
    this.tilDob = tilDob;
    this.tilEightWkGoal = tilEightWkGoal;
    this.tilGender = tilGender;
    this.tilGoalWt = tilGoalWt;
    this.tilHeight = tilHeight;
    this.tilPartnerEmail = tilPartnerEmail;
    this.tilStartWt = tilStartWt;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLogin = tvLogin;
    this.tvLoginDesc = tvLoginDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received and cast, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentSetupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because parent only supplies layout params
    // here and addView below does the attaching; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setup_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException instead of the missing-view
      // error.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkipNow;
      Button btnSkipNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipNow == null) {
        break missingId;
      }

      // The edit texts are checked before the layouts, so if both etDob and tilDob are absent the
      // message names etDob.
      id = R.id.etActivityLevel;
      TextInputEditText etActivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLevel == null) {
        break missingId;
      }

      id = R.id.etDob;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etEightWkGoal;
      TextInputEditText etEightWkGoal = ViewBindings.findChildViewById(rootView, id);
      if (etEightWkGoal == null) {
        break missingId;
      }

      id = R.id.etGender;
      TextInputEditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etGoalWt;
      TextInputEditText etGoalWt = ViewBindings.findChildViewById(rootView, id);
      if (etGoalWt == null) {
        break missingId;
      }

      id = R.id.etHeight;
      TextInputEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etPartnerEmail;
      TextInputEditText etPartnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPartnerEmail == null) {
        break missingId;
      }

      id = R.id.etStartWt;
      TextInputEditText etStartWt = ViewBindings.findChildViewById(rootView, id);
      if (etStartWt == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSetupProfile;
      LinearLayout llSetupProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSetupProfile == null) {
        break missingId;
      }

      id = R.id.tilActivityLevel;
      TextInputLayout tilActivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tilActivityLevel == null) {
        break missingId;
      }

      id = R.id.tilDob;
      TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.tilEightWkGoal;
      TextInputLayout tilEightWkGoal = ViewBindings.findChildViewById(rootView, id);
      if (tilEightWkGoal == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilGoalWt;
      TextInputLayout tilGoalWt = ViewBindings.findChildViewById(rootView, id);
      if (tilGoalWt == null) {
        break missingId;
      }

      id = R.id.tilHeight;
      TextInputLayout tilHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilHeight == null) {
        break missingId;
      }

      id = R.id.tilPartnerEmail;
      TextInputLayout tilPartnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilPartnerEmail == null) {
        break missingId;
      }

      id = R.id.tilStartWt;
      TextInputLayout tilStartWt = ViewBindings.findChildViewById(rootView, id);
      if (tilStartWt == null) {
        break missingId;
      }

      // The three TextView lookups come last, so their absence is reported only when every view
      // checked earlier was found.
      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginDesc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all 23 lookups succeed. A root that is not a ScrollView
      // therefore throws ClassCastException only when no child is missing; a missing child is
      // reported first.
      return new FragmentSetupProfileBinding((ScrollView) rootView, btnContinue, btnSkipNow,
          etActivityLevel, etDob, etEightWkGoal, etGender, etGoalWt, etHeight, etPartnerEmail,
          etStartWt, ivBack, llSetupProfile, tilActivityLevel, tilDob, tilEightWkGoal, tilGender,
          tilGoalWt, tilHeight, tilPartnerEmail, tilStartWt, tvDisclaimer, tvLogin, tvLoginDesc);
    }
    // getResourceName turns id into a full package:type/entry name. For example, if btnContinue
    // and btnSkipNow are found but etActivityLevel is not, id holds R.id.etActivityLevel and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
