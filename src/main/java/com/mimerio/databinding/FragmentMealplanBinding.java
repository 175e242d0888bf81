/*
 * Binds the fragment_mealplan layout to one object of final fields: a RelativeLayout root holding
 * a header with menu, a RecyclerView, a SwipeRefreshLayout and a TextView. Callers inflate through
 * either inflate overload, both of which end in bind. bind resolves the children by id and fails
 * with a NullPointerException naming the first one that is missing.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentMealplanBinding implements ViewBinding {
  /**
   * This is the same object as llTrainingTab; both fields hold the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llTrainingTab;

  @NonNull
  public final HeaderWithMenuBinding mealPlanHeader;

  @NonNull
  public final RecyclerView rvMeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMealplanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llTrainingTab, @NonNull HeaderWithMenuBinding mealPlanHeader,
      @NonNull RecyclerView rvMeals, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llTrainingTab = llTrainingTab;
    this.mealPlanHeader = mealPlanHeader;
    this.rvMeals = rvMeals;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealplanBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_mealplan, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealplanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This is taken before any lookup and without a null check because the root is this view. A
      // root that is not a RelativeLayout throws ClassCastException before any id is looked up.
      RelativeLayout llTrainingTab = (RelativeLayout) rootView;

      id = R.id.mealPlanHeader;
      View mealPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealPlanHeader == null) {
        break missingId;
      }
      // The header view is wrapped as a HeaderWithMenuBinding, and its inner views are resolved by
      // that class's bind.
      HeaderWithMenuBinding binding_mealPlanHeader = HeaderWithMenuBinding.bind(mealPlanHeader);

      id = R.id.rvMeals;
      RecyclerView rvMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvMeals == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentMealplanBinding((RelativeLayout) rootView, llTrainingTab,
          binding_mealPlanHeader, rvMeals, swipeRefreshLayout, tvEmpty);
    }
    // id here is whichever of mealPlanHeader, rvMeals, swipeRefreshLayout or tvEmpty was looked up
    // last. llTrainingTab is never reported, since it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
