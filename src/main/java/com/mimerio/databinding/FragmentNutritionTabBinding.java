/*
 * Binds the views of the nutrition tab layout into typed, non-null fields so callers avoid
 * repeated id lookups and casts. Both inflate overloads inflate the layout and then pass its root
 * to bind, and callers that already have an inflated root can call bind directly. bind resolves
 * each required id below the root and wraps the header and macros includes in their own binding
 * classes. It throws NullPointerException naming the first id it cannot find. Every field is final
 * and set once in the private constructor, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentNutritionTabBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding of an included layout rather than a View, and its own fields reach the views
   * inside that include.
   */
  @NonNull
  public final ItemMacrosBinding itemMacros;

  @NonNull
  public final ShapeableImageView ivEbooksBanner;

  @NonNull
  public final ShapeableImageView ivFoodDiaryBanner;

  @NonNull
  public final ShapeableImageView ivMacroCalculatorBanner;

  @NonNull
  public final ShapeableImageView ivMealBanner;

  @NonNull
  public final ShapeableImageView ivMyRecipesBanner;

  @NonNull
  public final ShapeableImageView ivRecipeBanner;

  @NonNull
  public final ShapeableImageView ivShoppingBanner;

  @NonNull
  public final LinearLayout llNutritionTabContent;

  @NonNull
  public final HeaderBinding nutritionTabHeader;

  @NonNull
  public final RecyclerView rvNutritionTab;

  @NonNull
  public final TextView tvMacros;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private FragmentNutritionTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemMacrosBinding itemMacros, @NonNull ShapeableImageView ivEbooksBanner,
      @NonNull ShapeableImageView ivFoodDiaryBanner,
      @NonNull ShapeableImageView ivMacroCalculatorBanner, @NonNull ShapeableImageView ivMealBanner,
      @NonNull ShapeableImageView ivMyRecipesBanner, @NonNull ShapeableImageView ivRecipeBanner,
      @NonNull ShapeableImageView ivShoppingBanner, @NonNull LinearLayout llNutritionTabContent,
      @NonNull HeaderBinding nutritionTabHeader, @NonNull RecyclerView rvNutritionTab,
      @NonNull TextView tvMacros) {
    this.rootView = rootView;
    this.itemMacros = itemMacros;
    this.ivEbooksBanner = ivEbooksBanner;
    this.ivFoodDiaryBanner = ivFoodDiaryBanner;
    this.ivMacroCalculatorBanner = ivMacroCalculatorBanner;
    this.ivMealBanner = ivMealBanner;
    this.ivMyRecipesBanner = ivMyRecipesBanner;
    this.ivRecipeBanner = ivRecipeBanner;
    this.ivShoppingBanner = ivShoppingBanner;
    this.llNutritionTabContent = llNutritionTabContent;
    this.nutritionTabHeader = nutritionTabHeader;
    this.rvNutritionTab = rvNutritionTab;
    this.tvMacros = tvMacros;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNutritionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater.inflate returns the
    // parent instead of the new layout, and bind needs the layout's own root. The parent is still
    // passed so the inflater can create layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_nutrition_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required view fails at inflation
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported: with both ivMealBanner and tvMacros absent, the error names ivMealBanner.
      id = R.id.itemMacros;
      View itemMacros = ViewBindings.findChildViewById(rootView, id);
      if (itemMacros == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class, which resolves the views
      // inside it.
      ItemMacrosBinding binditemMacros = ItemMacrosBinding.bind(itemMacros);

      id = R.id.ivEbooksBanner;
      ShapeableImageView ivEbooksBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivEbooksBanner == null) {
        break missingId;
      }

      id = R.id.ivFoodDiaryBanner;
      ShapeableImageView ivFoodDiaryBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodDiaryBanner == null) {
        break missingId;
      }

      id = R.id.ivMacroCalculatorBanner;
      ShapeableImageView ivMacroCalculatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMacroCalculatorBanner == null) {
        break missingId;
      }

      id = R.id.ivMealBanner;
      ShapeableImageView ivMealBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMealBanner == null) {
        break missingId;
      }

      id = R.id.ivMyRecipesBanner;
      ShapeableImageView ivMyRecipesBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRecipesBanner == null) {
        break missingId;
      }

      id = R.id.ivRecipeBanner;
      ShapeableImageView ivRecipeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeBanner == null) {
        break missingId;
      }

      id = R.id.ivShoppingBanner;
      ShapeableImageView ivShoppingBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingBanner == null) {
        break missingId;
      }

      id = R.id.llNutritionTabContent;
      LinearLayout llNutritionTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llNutritionTabContent == null) {
        break missingId;
      }

      id = R.id.nutritionTabHeader;
      View nutritionTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTabHeader == null) {
        break missingId;
      }
      HeaderBinding bindnutritionTabHeader = HeaderBinding.bind(nutritionTabHeader);

      id = R.id.rvNutritionTab;
      RecyclerView rvNutritionTab = ViewBindings.findChildViewById(rootView, id);
      if (rvNutritionTab == null) {
        break missingId;
      }

      id = R.id.tvMacros;
      TextView tvMacros = ViewBindings.findChildViewById(rootView, id);
      if (tvMacros == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentNutritionTabBinding((RelativeLayout) rootView, binditemMacros,
          ivEbooksBanner, ivFoodDiaryBanner, ivMacroCalculatorBanner, ivMealBanner,
          ivMyRecipesBanner, ivRecipeBanner, ivShoppingBanner, llNutritionTabContent,
          bindnutritionTabHeader, rvNutritionTab, tvMacros);
    }
    // getResourceName turns the numeric id back into its full name, such as
    // com.mimerio:id/tvMacros, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
