/*
 * Gives typed, non-null access to every view of the fragment_fd_quickadd layout: a form with food
 * name, calories, carbs, fat and protein fields, a meal-type spinner, labels and a continue
 * button. Control runs from inflate, which builds the view tree, into bind, which looks up each
 * required child by ID and only then calls the private constructor. An instance therefore exists
 * only once every view was found, and its fields never change afterwards. A missing view ends in a
 * NullPointerException naming its resource ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentFdQuickaddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etCals;

  @NonNull
  public final EditText etCarbs;

  @NonNull
  public final EditText etFat;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final EditText etProtein;

  /**
   * Holds the included header as its own binding rather than a raw View; bind builds it from the
   * view found under fddAddHeader.
   */
  @NonNull
  public final HeaderBinding fddAddHeader;

  @NonNull
  public final LinearLayout llCals;

  @NonNull
  public final LinearLayout llCarbs;

  @NonNull
  public final LinearLayout llFats;

  /**
   * Typed as RelativeLayout, so the view under this ID must be one; bind assigns the lookup result
   * to this type, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNumberOfServings;

  @NonNull
  public final LinearLayout llProtein;

  @NonNull
  public final LinearLayout llfdAdd;

  @NonNull
  public final Spinner spinMealType;

  @NonNull
  public final TextView tvCals;

  @NonNull
  public final TextView tvCarbs;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvIngredientName;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvProtein;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private FragmentFdQuickaddBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull EditText etCals, @NonNull EditText etCarbs, @NonNull EditText etFat,
      @NonNull EditText etFoodName, @NonNull EditText etProtein,
      @NonNull HeaderBinding fddAddHeader, @NonNull LinearLayout llCals,
      @NonNull LinearLayout llCarbs, @NonNull LinearLayout llFats,
      @NonNull RelativeLayout llNumberOfServings, @NonNull LinearLayout llProtein,
      @NonNull LinearLayout llfdAdd, @NonNull Spinner spinMealType, @NonNull TextView tvCals,
      @NonNull TextView tvCarbs, @NonNull TextView tvFat, @NonNull TextView tvIngredientName,
      @NonNull TextView tvMeal, @NonNull TextView tvProtein) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etCals = etCals;
    this.etCarbs = etCarbs;
    this.etFat = etFat;
    this.etFoodName = etFoodName;
    this.etProtein = etProtein;
    this.fddAddHeader = fddAddHeader;
    this.llCals = llCals;
    this.llCarbs = llCarbs;
    this.llFats = llFats;
    this.llNumberOfServings = llNumberOfServings;
    this.llProtein = llProtein;
    this.llfdAdd = llfdAdd;
    this.spinMealType = spinMealType;
    this.tvCals = tvCals;
    this.tvCarbs = tvCarbs;
    this.tvFat = tvFat;
    this.tvIngredientName = tvIngredientName;
    this.tvMeal = tvMeal;
    this.tvProtein = tvProtein;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFdQuickaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container to build its LayoutParams from and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFdQuickaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, while the parent still supplies LayoutParams
    // for the root; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fd_quickadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view fails with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFdQuickaddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: with etCals and etFat both absent, the
      // block exits at etCals and etFat is never checked.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etCals;
      EditText etCals = ViewBindings.findChildViewById(rootView, id);
      if (etCals == null) {
        break missingId;
      }

      id = R.id.etCarbs;
      EditText etCarbs = ViewBindings.findChildViewById(rootView, id);
      if (etCarbs == null) {
        break missingId;
      }

      id = R.id.etFat;
      EditText etFat = ViewBindings.findChildViewById(rootView, id);
      if (etFat == null) {
        break missingId;
      }

      id = R.id.etFoodName;
      EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.etProtein;
      EditText etProtein = ViewBindings.findChildViewById(rootView, id);
      if (etProtein == null) {
        break missingId;
      }

      id = R.id.fddAddHeader;
      View fddAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (fddAddHeader == null) {
        break missingId;
      }
      // Built only after the null check, so HeaderBinding.bind always receives an existing view.
      HeaderBinding binding_fddAddHeader = HeaderBinding.bind(fddAddHeader);

      id = R.id.llCals;
      LinearLayout llCals = ViewBindings.findChildViewById(rootView, id);
      if (llCals == null) {
        break missingId;
      }

      id = R.id.llCarbs;
      LinearLayout llCarbs = ViewBindings.findChildViewById(rootView, id);
      if (llCarbs == null) {
        break missingId;
      }

      id = R.id.llFats;
      LinearLayout llFats = ViewBindings.findChildViewById(rootView, id);
      if (llFats == null) {
        break missingId;
      }

      id = R.id.llNumberOfServings;
      RelativeLayout llNumberOfServings = ViewBindings.findChildViewById(rootView, id);
      if (llNumberOfServings == null) {
        break missingId;
      }

      id = R.id.llProtein;
      LinearLayout llProtein = ViewBindings.findChildViewById(rootView, id);
      if (llProtein == null) {
        break missingId;
      }

      id = R.id.llfdAdd;
      LinearLayout llfdAdd = ViewBindings.findChildViewById(rootView, id);
      if (llfdAdd == null) {
        break missingId;
      }

      id = R.id.spinMealType;
      Spinner spinMealType = ViewBindings.findChildViewById(rootView, id);
      if (spinMealType == null) {
        break missingId;
      }

      id = R.id.tvCals;
      TextView tvCals = ViewBindings.findChildViewById(rootView, id);
      if (tvCals == null) {
        break missingId;
      }

      id = R.id.tvCarbs;
      TextView tvCarbs = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbs == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvIngredientName;
      TextView tvIngredientName = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredientName == null) {
        break missingId;
      }

      id = R.id.tvMeal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tvProtein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a wrong root type surfaces as ClassCastException only
      // after every child was found.
      return new FragmentFdQuickaddBinding((ScrollView) rootView, btnContinue, etCals, etCarbs,
          etFat, etFoodName, etProtein, binding_fddAddHeader, llCals, llCarbs, llFats,
          llNumberOfServings, llProtein, llfdAdd, spinMealType, tvCals, tvCarbs, tvFat,
          tvIngredientName, tvMeal, tvProtein);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; getResourceName
    // gives the package:type/name form and throws Resources.NotFoundException for an ID it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
