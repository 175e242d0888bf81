/*
 * Wraps the fragment_create_sl layout, whose root is a ScrollView, in an object whose typed public
 * fields point at its nine required children. Callers either pass an inflater to inflate, which
 * builds the layout and hands the new root to bind, or pass an existing view straight to bind.
 * bind looks up each child by ID in a fixed order and wraps the included header in its own
 * binding. It builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first absent ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentCreateSlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Holds a binding for the included header rather than the raw view, so the header's own children
   * are reachable through it.
   */
  @NonNull
  public final HeaderBinding createSLheader;

  @NonNull
  public final AppCompatEditText etListName;

  @NonNull
  public final AppCompatEditText etNumDays;

  @NonNull
  public final LinearLayout llCreateSl;

  @NonNull
  public final Spinner spinPlan;

  @NonNull
  public final TextView tvChoosePlan;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvNumDay;

  private FragmentCreateSlBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull HeaderBinding createSLheader, @NonNull AppCompatEditText etListName,
      @NonNull AppCompatEditText etNumDays, @NonNull LinearLayout llCreateSl,
      @NonNull Spinner spinPlan, @NonNull TextView tvChoosePlan, @NonNull TextView tvListName,
      @NonNull TextView tvNumDay) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.createSLheader = createSLheader;
    this.etListName = etListName;
    this.etNumDays = etNumDays;
    this.llCreateSl = llCreateSl;
    this.spinPlan = spinPlan;
    this.tvChoosePlan = tvChoosePlan;
    this.tvListName = tvListName;
    this.tvNumDay = tvNumDay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout parameters. When attachToParent is true, parent must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_create_sl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control leaves the block, the message
    // below names exactly that ID.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception;
    // only a full set of found views reaches the constructor.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.createSLheader;
      View createSLheader = ViewBindings.findChildViewById(rootView, id);
      if (createSLheader == null) {
        break missingId;
      }
      HeaderBinding binding_createSLheader = HeaderBinding.bind(createSLheader);

      id = R.id.etListName;
      AppCompatEditText etListName = ViewBindings.findChildViewById(rootView, id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.etNumDays;
      AppCompatEditText etNumDays = ViewBindings.findChildViewById(rootView, id);
      if (etNumDays == null) {
        break missingId;
      }

      id = R.id.llCreateSl;
      LinearLayout llCreateSl = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSl == null) {
        break missingId;
      }

      id = R.id.spinPlan;
      Spinner spinPlan = ViewBindings.findChildViewById(rootView, id);
      if (spinPlan == null) {
        break missingId;
      }

      id = R.id.tvChoosePlan;
      TextView tvChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlan == null) {
        break missingId;
      }

      id = R.id.tvListName;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tvNumDay;
      TextView tvNumDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ScrollView, even when every child
      // was found.
      return new FragmentCreateSlBinding((ScrollView) rootView, btnContinue,
          binding_createSLheader, etListName, etNumDays, llCreateSl, spinPlan, tvChoosePlan,
          tvListName, tvNumDay);
    }
    // For example, if etNumDays is absent, id still holds R.id.etNumDays here, and getResourceName
    // turns it into its package:type/entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
