/*
 * Gives typed, non-null access to the views of the fragment_fdadd layout: serving-size and
 * number-of-servings fields, a meal-type spinner, labels, a continue button, and two included
 * layouts (header and macros) wrapped as nested bindings. inflate creates the view tree and passes
 * it to bind, which resolves each required child by ID in a fixed order. Only then does bind call
 * the private constructor, so every field is set once and never changes. The first child not found
 * stops the lookups and is reported in a NullPointerException.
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

public final class FragmentFdaddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etNoServings;

  @NonNull
  public final EditText etServingSize;

  @NonNull
  public final HeaderBinding fddAddHeader;

  /**
   * Nested binding for the included macros layout; bind creates it from the view found under
   * itemMacros.
   */
  @NonNull
  public final ItemMacrosBinding itemMacros;

  /**
   * A LinearLayout here, unlike the quick-add layout's field of the same name; bind's assignment
   * requires the view under this ID to be of this type.
   */
  @NonNull
  public final LinearLayout llNumberOfServings;

  @NonNull
  public final RelativeLayout llServingSize;

  @NonNull
  public final LinearLayout llfdAdd;

  @NonNull
  public final Spinner spinMealType;

  @NonNull
  public final TextView tvIngredientName;

  @NonNull
  public final TextView tvServingSize;

  @NonNull
  public final TextView tvServingUnit;

  @NonNull
  public final TextView tvServings;

  /**
   * Private so that instances come only from bind, after every argument passed its null check.
   */
  private FragmentFdaddBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull EditText etNoServings, @NonNull EditText etServingSize,
      @NonNull HeaderBinding fddAddHeader, @NonNull ItemMacrosBinding itemMacros,
      @NonNull LinearLayout llNumberOfServings, @NonNull RelativeLayout llServingSize,
      @NonNull LinearLayout llfdAdd, @NonNull Spinner spinMealType,
      @NonNull TextView tvIngredientName, @NonNull TextView tvServingSize,
      @NonNull TextView tvServingUnit, @NonNull TextView tvServings) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etNoServings = etNoServings;
    this.etServingSize = etServingSize;
    this.fddAddHeader = fddAddHeader;
    this.itemMacros = itemMacros;
    this.llNumberOfServings = llNumberOfServings;
    this.llServingSize = llServingSize;
    this.llfdAdd = llfdAdd;
    this.spinMealType = spinMealType;
    this.tvIngredientName = tvIngredientName;
    this.tvServingSize = tvServingSize;
    this.tvServingUnit = tvServingUnit;
    this.tvServings = tvServings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFdaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFdaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fdadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view fails with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFdaddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etNoServings;
      EditText etNoServings = ViewBindings.findChildViewById(rootView, id);
      if (etNoServings == null) {
        break missingId;
      }

      id = R.id.etServingSize;
      EditText etServingSize = ViewBindings.findChildViewById(rootView, id);
      if (etServingSize == null) {
        break missingId;
      }

      id = R.id.fddAddHeader;
      View fddAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (fddAddHeader == null) {
        break missingId;
      }
      // The header binding is built before itemMacros is looked up, so if itemMacros is missing,
      // this binding has already been created when the lookup fails.
      HeaderBinding binding_fddAddHeader = HeaderBinding.bind(fddAddHeader);

      id = R.id.itemMacros;
      View itemMacros = ViewBindings.findChildViewById(rootView, id);
      if (itemMacros == null) {
        break missingId;
      }
      // Created only after the null check, so ItemMacrosBinding.bind always receives an existing
      // view.
      ItemMacrosBinding binding_itemMacros = ItemMacrosBinding.bind(itemMacros);

      id = R.id.llNumberOfServings;
      LinearLayout llNumberOfServings = ViewBindings.findChildViewById(rootView, id);
      if (llNumberOfServings == null) {
        break missingId;
      }

      id = R.id.llServingSize;
      RelativeLayout llServingSize = ViewBindings.findChildViewById(rootView, id);
      if (llServingSize == null) {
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

      id = R.id.tvIngredientName;
      TextView tvIngredientName = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredientName == null) {
        break missingId;
      }

      id = R.id.tvServingSize;
      TextView tvServingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvServingSize == null) {
        break missingId;
      }

      id = R.id.tvServingUnit;
      TextView tvServingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvServingUnit == null) {
        break missingId;
      }

      id = R.id.tvServings;
      TextView tvServings = ViewBindings.findChildViewById(rootView, id);
      if (tvServings == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup, so a wrong root type throws
      // ClassCastException only once all children were found.
      return new FragmentFdaddBinding((ScrollView) rootView, btnContinue, etNoServings, etServingSize,
          binding_fddAddHeader, binding_itemMacros, llNumberOfServings, llServingSize, llfdAdd,
          spinMealType, tvIngredientName, tvServingSize, tvServingUnit, tvServings);
    }
    // If tvServingUnit is missing, id was last set to R.id.tvServingUnit, so the message names it
    // and tvServings is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
