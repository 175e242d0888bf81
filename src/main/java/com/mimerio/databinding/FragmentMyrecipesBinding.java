/*
 * Collects the recipe-books screen's views: a header with a menu action, a swipe-to-refresh
 * container, the meal list inside it and an empty-state label. The inflate overloads inflate the
 * layout and call bind. bind looks each view up by id beneath the root and binds the header
 * through HeaderWithMenuBinding. It returns an instance only when all four are present, and
 * otherwise throws naming the first absent id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_myrecipes, shared by the recipe books and recipe list screens. Its header is
 * header_with_menu, so headerAction is an ImageView here.
 */
public final class FragmentMyrecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include with id mealPlanHeader; its action views are reached through
   * it.
   */
  @NonNull
  public final HeaderWithMenuBinding mealPlanHeader;

  @NonNull
  public final RecyclerView rvMeals;

  /**
   * Stored alongside rvMeals even though it contains that list, so refresh state and list are
   * reached separately.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyrecipesBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithMenuBinding mealPlanHeader, @NonNull RecyclerView rvMeals,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.mealPlanHeader = mealPlanHeader;
    this.rvMeals = rvMeals;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyrecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyrecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_myrecipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyrecipesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.mealPlanHeader;
      View mealPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealPlanHeader == null) {
        break missingId;
      }
      // HeaderWithMenuBinding.bind runs as soon as the include is found, so its own failure comes
      // before any check on rvMeals or the views after it.
      HeaderWithMenuBinding binding_mealPlanHeader = HeaderWithMenuBinding.bind(mealPlanHeader);

      // rvMeals sits inside swipeRefreshLayout; the lookup searches the whole tree, so it is found
      // from the root.
      id = R.id.rvMeals;
      RecyclerView rvMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvMeals == null) {
        break missingId;
      }

      // Checked after rvMeals, so a layout lacking both reports rvMeals.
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

      // The cast assumes the layout root is a LinearLayout; other root types throw
      // ClassCastException.
      return new FragmentMyrecipesBinding((LinearLayout) rootView, binding_mealPlanHeader, rvMeals,
          swipeRefreshLayout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
