/*
 * Gives typed access to the views of the fragment_meal_detail layout: an AppBarLayout with a
 * CollapsingToolbarLayout, three images, a LinearLayout container, four TextViews and an included
 * macros layout. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds the eleven views by id in field order and turns the macros view into an ItemMacrosBinding.
 * It either returns the finished binding or throws, naming the first id it could not find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is final and set once in the private constructor, so a caller either gets a complete
 * binding from bind or an exception, never an object with null fields.
 */
public final class FragmentMealDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMealDetail;

  /**
   * This container is a child found by id, since the root here is a CoordinatorLayout rather than
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout llIngredients;

  /**
   * This is the nested binding for the layout included under id mealMacros, not its raw View.
   */
  @NonNull
  public final ItemMacrosBinding mealMacros;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final TextView tvDirectionsLabel;

  @NonNull
  public final TextView tvIngLabel;

  @NonNull
  public final TextView tvMealName;

  private FragmentMealDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctl,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull ImageView ivMealDetail,
      @NonNull LinearLayout llIngredients, @NonNull ItemMacrosBinding mealMacros,
      @NonNull TextView tvDirections, @NonNull TextView tvDirectionsLabel,
      @NonNull TextView tvIngLabel, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctl = ctl;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMealDetail = ivMealDetail;
    this.llIngredients = llIngredients;
    this.mealMacros = mealMacros;
    this.tvDirections = tvDirections;
    this.tvDirectionsLabel = tvDirectionsLabel;
    this.tvIngLabel = tvIngLabel;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_meal_detail, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If ctl and tvMealName are both missing, ctl is checked first and is the one named in the
    // exception.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMealDetail;
      ImageView ivMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMealDetail == null) {
        break missingId;
      }

      id = R.id.llIngredients;
      LinearLayout llIngredients = ViewBindings.findChildViewById(rootView, id);
      if (llIngredients == null) {
        break missingId;
      }

      id = R.id.mealMacros;
      // This is kept as a plain View because only the included layout's root is needed;
      // ItemMacrosBinding.bind below resolves the views inside it.
      View mealMacros = ViewBindings.findChildViewById(rootView, id);
      if (mealMacros == null) {
        break missingId;
      }
      // This binding is built before the later lookups run, so the work inside
      // ItemMacrosBinding.bind happens even if a later id turns out to be missing.
      ItemMacrosBinding binding_mealMacros = ItemMacrosBinding.bind(mealMacros);

      id = R.id.tvDirections;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tvDirectionsLabel;
      TextView tvDirectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionsLabel == null) {
        break missingId;
      }

      id = R.id.tvIngLabel;
      TextView tvIngLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIngLabel == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after every lookup has succeeded; a root of
      // another type throws ClassCastException here.
      return new FragmentMealDetailBinding((CoordinatorLayout) rootView, appBarLayout, ctl, ivBack,
          ivLogo, ivMealDetail, llIngredients, binding_mealMacros, tvDirections, tvDirectionsLabel,
          tvIngLabel, tvMealName);
    }
    // This is reached only through a break. The message ends in the full resource name of the
    // absent id, for example one ending in id/tvDirections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
