/*
 * Maps the fragment_preview_ingredients layout to typed fields: a back ImageView, a LinearLayout
 * container and two TextViews under a LinearLayout root. inflate builds the tree from the layout
 * resource and delegates to bind. bind looks up the four children in the order the fields are
 * declared and constructs the binding only when all of them are found. The root has no public
 * field of its own and is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentPreviewIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llIngredients;

  @NonNull
  public final TextView tvIngLabel;

  @NonNull
  public final TextView tvMealName;

  private FragmentPreviewIngredientsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llIngredients,
      @NonNull TextView tvIngLabel, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llIngredients = llIngredients;
    this.tvIngLabel = tvIngLabel;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below is the only attach step, and
    // it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_preview_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewIngredientsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llIngredients;
      LinearLayout llIngredients = ViewBindings.findChildViewById(rootView, id);
      if (llIngredients == null) {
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

      // The root cast comes after all four lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only when every child is present, and otherwise the missing-view
      // exception comes first.
      return new FragmentPreviewIngredientsBinding((LinearLayout) rootView, ivBack, llIngredients,
          tvIngLabel, tvMealName);
    }
    // Reports the first absent child in lookup order: with both tvIngLabel and tvMealName missing,
    // id is R.id.tvIngLabel at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
