/*
 * Gives typed, final references to the views of the item_macros layout: four LinearLayout
 * children, four MaterialButton children, and value and unit TextViews plus tvMacros. inflate
 * builds the tree from that layout and passes its root to bind. bind resolves each required child
 * by ID and either constructs the binding or throws, naming the first absent view. The root
 * ConstraintLayout is held both as rootView and as clMacros, which refer to the same object. Every
 * field is set once in the private constructor and never changes.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMacrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clMacros;

  @NonNull
  public final LinearLayout llCalorie;

  @NonNull
  public final LinearLayout llCarbs;

  @NonNull
  public final LinearLayout llFat;

  @NonNull
  public final LinearLayout llProtein;

  /**
   * Typed as MaterialButton, not TextView, so the layout must declare a MaterialButton or a
   * subclass under this ID. A plain TextView there would make the assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton tvCalorieLbl;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvCalorieVal;

  @NonNull
  public final MaterialButton tvCarbLbl;

  @NonNull
  public final TextView tvCarbVal;

  @NonNull
  public final TextView tvCarbsUnit;

  @NonNull
  public final MaterialButton tvFatLbl;

  @NonNull
  public final TextView tvFatUnit;

  @NonNull
  public final TextView tvFatVal;

  @NonNull
  public final TextView tvMacros;

  @NonNull
  public final MaterialButton tvProteinLbl;

  @NonNull
  public final TextView tvProteinUnit;

  @NonNull
  public final TextView tvProteinVal;

  private ItemMacrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMacros, @NonNull LinearLayout llCalorie,
      @NonNull LinearLayout llCarbs, @NonNull LinearLayout llFat, @NonNull LinearLayout llProtein,
      @NonNull MaterialButton tvCalorieLbl, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvCalorieVal, @NonNull MaterialButton tvCarbLbl,
      @NonNull TextView tvCarbVal, @NonNull TextView tvCarbsUnit, @NonNull MaterialButton tvFatLbl,
      @NonNull TextView tvFatUnit, @NonNull TextView tvFatVal, @NonNull TextView tvMacros,
      @NonNull MaterialButton tvProteinLbl, @NonNull TextView tvProteinUnit,
      @NonNull TextView tvProteinVal) {
    this.rootView = rootView;
    this.clMacros = clMacros;
    this.llCalorie = llCalorie;
    this.llCarbs = llCarbs;
    this.llFat = llFat;
    this.llProtein = llProtein;
    this.tvCalorieLbl = tvCalorieLbl;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCalorieVal = tvCalorieVal;
    this.tvCarbLbl = tvCarbLbl;
    this.tvCarbVal = tvCarbVal;
    this.tvCarbsUnit = tvCarbsUnit;
    this.tvFatLbl = tvFatLbl;
    this.tvFatUnit = tvFatUnit;
    this.tvFatVal = tvFatVal;
    this.tvMacros = tvMacros;
    this.tvProteinLbl = tvProteinLbl;
    this.tvProteinUnit = tvProteinUnit;
    this.tvProteinVal = tvProteinVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment, so the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because true would make inflate return parent rather than
    // the item_macros root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_macros, parent, false);
    // Adding the view here still honours the requested attachment. parent must then be non-null,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMacrosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so the code after this block knows which ID failed. A break
    // skips the constructor call and falls through to the throw.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clMacros = (ConstraintLayout) rootView;

      id = R.id.llCalorie;
      LinearLayout llCalorie = ViewBindings.findChildViewById(rootView, id);
      if (llCalorie == null) {
        break missingId;
      }

      id = R.id.llCarbs;
      LinearLayout llCarbs = ViewBindings.findChildViewById(rootView, id);
      if (llCarbs == null) {
        break missingId;
      }

      id = R.id.llFat;
      LinearLayout llFat = ViewBindings.findChildViewById(rootView, id);
      if (llFat == null) {
        break missingId;
      }

      id = R.id.llProtein;
      LinearLayout llProtein = ViewBindings.findChildViewById(rootView, id);
      if (llProtein == null) {
        break missingId;
      }

      id = R.id.tvCalorieLbl;
      MaterialButton tvCalorieLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieLbl == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvCalorieVal;
      TextView tvCalorieVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieVal == null) {
        break missingId;
      }

      id = R.id.tvCarbLbl;
      MaterialButton tvCarbLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbLbl == null) {
        break missingId;
      }

      id = R.id.tvCarbVal;
      TextView tvCarbVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbVal == null) {
        break missingId;
      }

      id = R.id.tvCarbsUnit;
      TextView tvCarbsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbsUnit == null) {
        break missingId;
      }

      id = R.id.tvFatLbl;
      MaterialButton tvFatLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFatLbl == null) {
        break missingId;
      }

      id = R.id.tvFatUnit;
      TextView tvFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFatUnit == null) {
        break missingId;
      }

      id = R.id.tvFatVal;
      TextView tvFatVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFatVal == null) {
        break missingId;
      }

      id = R.id.tvMacros;
      TextView tvMacros = ViewBindings.findChildViewById(rootView, id);
      if (tvMacros == null) {
        break missingId;
      }

      id = R.id.tvProteinLbl;
      MaterialButton tvProteinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinLbl == null) {
        break missingId;
      }

      id = R.id.tvProteinUnit;
      TextView tvProteinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinUnit == null) {
        break missingId;
      }

      id = R.id.tvProteinVal;
      TextView tvProteinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinVal == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, which gives rootView and
      // clMacros the same reference.
      return new ItemMacrosBinding((ConstraintLayout) rootView, clMacros, llCalorie, llCarbs, llFat,
          llProtein, tvCalorieLbl, tvCalorieUnit, tvCalorieVal, tvCarbLbl, tvCarbVal, tvCarbsUnit,
          tvFatLbl, tvFatUnit, tvFatVal, tvMacros, tvProteinLbl, tvProteinUnit, tvProteinVal);
    }
    // getResourceName turns the int ID into its package, type and entry name. For example, if
    // tvFatVal were missing, the message would end with that ID's full name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
