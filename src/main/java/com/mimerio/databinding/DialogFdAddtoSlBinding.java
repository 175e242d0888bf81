/*
 * Binds the views of the dialog_fd_addto_sl layout to typed, final fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * either returns a finished binding or throws an exception naming the first id it could not find.
 * The root ConstraintLayout is also exposed as relativeLayout, so that field and getRoot return
 * one and the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class DialogFdAddtoSlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatEditText etNumDays;

  /**
   * Not found by a child lookup: bind stores the root view itself here, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final Spinner spinPlan;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvChoosePlan;

  @NonNull
  public final TextView tvNumDay;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this.
   */
  private DialogFdAddtoSlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnGoBack, @NonNull Guideline endGuideline,
      @NonNull AppCompatEditText etNumDays, @NonNull ConstraintLayout relativeLayout,
      @NonNull Spinner spinPlan, @NonNull Guideline startGuideline, @NonNull TextView tvAddPlan,
      @NonNull TextView tvChoosePlan, @NonNull TextView tvNumDay) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnGoBack = btnGoBack;
    this.endGuideline = endGuideline;
    this.etNumDays = etNumDays;
    this.relativeLayout = relativeLayout;
    this.spinPlan = spinPlan;
    this.startGuideline = startGuideline;
    this.tvAddPlan = tvAddPlan;
    this.tvChoosePlan = tvChoosePlan;
    this.tvNumDay = tvNumDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFdAddtoSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFdAddtoSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent only supplies layout params here, and attaching happens separately in the
    // addView step below.
    View root = inflater.inflate(R.layout.dialog_fd_addto_sl, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFdAddtoSlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.etNumDays;
      AppCompatEditText etNumDays = ViewBindings.findChildViewById(rootView, id);
      if (etNumDays == null) {
        break missingId;
      }

      // A cast, not a lookup. If the root is not a ConstraintLayout, this throws
      // ClassCastException, but only after the first four lookups have succeeded.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.spinPlan;
      Spinner spinPlan = ViewBindings.findChildViewById(rootView, id);
      if (spinPlan == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvAddPlan;
      TextView tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tvChoosePlan;
      TextView tvChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlan == null) {
        break missingId;
      }

      id = R.id.tvNumDay;
      TextView tvNumDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDay == null) {
        break missingId;
      }

      return new DialogFdAddtoSlBinding((ConstraintLayout) rootView, btnDone, btnGoBack,
          endGuideline, etNumDays, relativeLayout, spinPlan, startGuideline, tvAddPlan,
          tvChoosePlan, tvNumDay);
    }
    // Converts the numeric id left in id into its package:type/entry resource name for the
    // message. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
