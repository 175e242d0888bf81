/*
 * Binds the fragment_recipe_filter layout: a RelativeLayout root containing two Buttons, a plain
 * View, a back ImageView, a RelativeLayout header, a RecyclerView and a TextView. inflate builds
 * the tree from the layout resource and passes it to bind. bind resolves the seven required ids in
 * field order and builds the binding only when all are present. Every lookup failure goes to a
 * single throw that reports the absent id by resource name.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentRecipeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnShowAll;

  /**
   * Typed as a bare View, so bind accepts any view class under this id and no cast can fail for
   * it.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A child looked up by id, not the root; the root is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvRecipeFilters;

  @NonNull
  public final TextView tvMealName;

  private FragmentRecipeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnShowAll, @NonNull View emptyView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvRecipeFilters, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnShowAll = btnShowAll;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.rvRecipeFilters = rvRecipeFilters;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; parent only lends layout params
    // until the optional addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recipe_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvRecipeFilters;
      RecyclerView rvRecipeFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipeFilters == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all seven children are found.
      return new FragmentRecipeFilterBinding((RelativeLayout) rootView, btnContinue, btnShowAll,
          emptyView, ivBack, rlHeader, rvRecipeFilters, tvMealName);
    }
    // For a layout lacking rlHeader, the break happens with id equal to R.id.rlHeader, and
    // getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
