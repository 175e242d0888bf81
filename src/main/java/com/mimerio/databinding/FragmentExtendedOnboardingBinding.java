/*
 * Wraps the fragment_extended_onboarding layout, whose RelativeLayout root contains a ScrollView,
 * a LinearLayout inside the layout, a description TextView, a button and an included header.
 * inflate builds the layout and hands its root to bind. bind resolves the children in order, turns
 * the header into its own binding, and throws on the first absent ID. llExtendedOnboarding and
 * getRoot both hold the root view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentExtendedOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RelativeLayout llExtendedOnboarding;

  @NonNull
  public final LinearLayout llSVContainer;

  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final ScrollView onCheckinSV;

  @NonNull
  public final TextView tvDesc;

  private FragmentExtendedOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull RelativeLayout llExtendedOnboarding,
      @NonNull LinearLayout llSVContainer, @NonNull HeaderBinding mHeader,
      @NonNull ScrollView onCheckinSV, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llExtendedOnboarding = llExtendedOnboarding;
    this.llSVContainer = llSVContainer;
    this.mHeader = mHeader;
    this.onCheckinSV = onCheckinSV;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendedOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it; the parent is used only by addView below, which
    // needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_extended_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendedOnboardingBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress for the error message below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Uses the root itself rather than searching for it; the cast throws if the root is not a
      // RelativeLayout.
      RelativeLayout llExtendedOnboarding = (RelativeLayout) rootView;

      id = R.id.llSVContainer;
      LinearLayout llSVContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSVContainer == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header is wrapped in its own binding once it is found; a failure inside that binding
      // would come from this call, not from the checks here.
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      id = R.id.onCheckinSV;
      ScrollView onCheckinSV = ViewBindings.findChildViewById(rootView, id);
      if (onCheckinSV == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as llExtendedOnboarding.
      return new FragmentExtendedOnboardingBinding((RelativeLayout) rootView, btnContinue,
          llExtendedOnboarding, llSVContainer, binding_mHeader, onCheckinSV, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
