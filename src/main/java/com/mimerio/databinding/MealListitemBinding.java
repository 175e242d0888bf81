/*
 * Binds the meal_listitem layout, a CardView holding two image views and eight text views, among
 * them a label and a value view for each of carbs, fat and protein. inflate builds the view tree
 * and passes it to bind, which checks all ten children by id in declaration order before casting
 * the root to CardView. A missing child is therefore reported even when the root type is also
 * wrong. The resulting binding keeps final references, so callers can set texts and images without
 * searching the tree again.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class MealListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIsSwapped;

  @NonNull
  public final ImageView ivMealItem;

  /**
   * Each nutrient has its label and its value held as separate fields, so one can be changed
   * without touching the other.
   */
  @NonNull
  public final TextView tvCarbLbl;

  @NonNull
  public final TextView tvCarbValue;

  @NonNull
  public final TextView tvFatLbl;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvProteinLbl;

  @NonNull
  public final TextView tvProteinValue;

  @NonNull
  public final TextView tvSwapMeal;

  /**
   * The constructor only stores references; bind is its sole caller and supplies every argument
   * non-null.
   */
  private MealListitemBinding(@NonNull CardView rootView, @NonNull ImageView ivIsSwapped,
      @NonNull ImageView ivMealItem, @NonNull TextView tvCarbLbl, @NonNull TextView tvCarbValue,
      @NonNull TextView tvFatLbl, @NonNull TextView tvFatValue, @NonNull TextView tvMealName,
      @NonNull TextView tvProteinLbl, @NonNull TextView tvProteinValue,
      @NonNull TextView tvSwapMeal) {
    this.rootView = rootView;
    this.ivIsSwapped = ivIsSwapped;
    this.ivMealItem = ivMealItem;
    this.tvCarbLbl = tvCarbLbl;
    this.tvCarbValue = tvCarbValue;
    this.tvFatLbl = tvFatLbl;
    this.tvFatValue = tvFatValue;
    this.tvMealName = tvMealName;
    this.tvProteinLbl = tvProteinLbl;
    this.tvProteinValue = tvProteinValue;
    this.tvSwapMeal = tvSwapMeal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is controlled by attachToParent alone: the inflater never attaches, and addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten lookups follow one pattern of assigning id, looking up the child and breaking on
      // null, so the error path always knows which id failed.
      id = R.id.ivIsSwapped;
      ImageView ivIsSwapped = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSwapped == null) {
        break missingId;
      }

      id = R.id.ivMealItem;
      ImageView ivMealItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMealItem == null) {
        break missingId;
      }

      id = R.id.tvCarbLbl;
      TextView tvCarbLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbLbl == null) {
        break missingId;
      }

      id = R.id.tvCarbValue;
      TextView tvCarbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbValue == null) {
        break missingId;
      }

      id = R.id.tvFatLbl;
      TextView tvFatLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFatLbl == null) {
        break missingId;
      }

      id = R.id.tvFatValue;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tvProteinLbl;
      TextView tvProteinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinLbl == null) {
        break missingId;
      }

      id = R.id.tvProteinValue;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      id = R.id.tvSwapMeal;
      TextView tvSwapMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapMeal == null) {
        break missingId;
      }

      // The CardView cast comes last, after all ten lookups succeeded, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new MealListitemBinding((CardView) rootView, ivIsSwapped, ivMealItem, tvCarbLbl,
          tvCarbValue, tvFatLbl, tvFatValue, tvMealName, tvProteinLbl, tvProteinValue, tvSwapMeal);
    }
    // For example, a layout with every view except tvSwapMeal passes nine checks and reports the
    // resource name of R.id.tvSwapMeal here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
