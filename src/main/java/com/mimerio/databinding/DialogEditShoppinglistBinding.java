/*
 * Binds the dialog_edit_shoppinglist layout: two buttons, two guidelines, an AppCompatEditText, a
 * spinner and three text views, all under a ConstraintLayout root. Either inflate overload
 * inflates without attaching, adds the root to the parent on request and hands it to bind, which
 * can also take a view inflated elsewhere. bind looks up nine children by id in field order and
 * throws at the first one missing, naming it. relativeLayout is the root itself, not a looked-up
 * child.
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

public final class DialogEditShoppinglistBinding implements ViewBinding {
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

  private DialogEditShoppinglistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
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
  public static DialogEditShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; with attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_edit_shoppinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditShoppinglistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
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
      // Guidelines are looked up like any other view, so a layout without one of them fails bind
      // even though guidelines only position other views.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.etNumDays;
      // The generic lookup casts to AppCompatEditText on assignment, so a view of another type at
      // this id throws ClassCastException.
      AppCompatEditText etNumDays = ViewBindings.findChildViewById(rootView, id);
      if (etNumDays == null) {
        break missingId;
      }

      // Taken from the root directly, so id keeps R.id.etNumDays here and this step never triggers
      // the missing-view path.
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

      // All nine lookups passed; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogEditShoppinglistBinding((ConstraintLayout) rootView, btnDone, btnGoBack,
          endGuideline, etNumDays, relativeLayout, spinPlan, startGuideline, tvAddPlan,
          tvChoosePlan, tvNumDay);
    }
    // Example: if tvChoosePlan is absent, every earlier lookup passed, id is R.id.tvChoosePlan,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
