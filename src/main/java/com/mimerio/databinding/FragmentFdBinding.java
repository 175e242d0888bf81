/*
 * Wraps the fragment_fd layout, exposing its LinearLayout root, an included header bound through
 * ItemFdHeaderBinding, and a RecyclerView. inflate builds the layout and passes its root to bind,
 * which resolves the two children and throws on the first absent ID. llTrainingTab is the root
 * itself.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentFdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrainingTab;

  @NonNull
  public final ItemFdHeaderBinding mealPlanHeader;

  @NonNull
  public final RecyclerView rvfd;

  private FragmentFdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTrainingTab,
      @NonNull ItemFdHeaderBinding mealPlanHeader, @NonNull RecyclerView rvfd) {
    this.rootView = rootView;
    this.llTrainingTab = llTrainingTab;
    this.mealPlanHeader = mealPlanHeader;
    this.rvfd = rvfd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root view is returned; it is added to parent only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root, not looked up, so this cast runs first and throws ClassCastException
      // for a non-LinearLayout root before any ID lookup. id is still unassigned here, and no
      // break occurs before it is set.
      LinearLayout llTrainingTab = (LinearLayout) rootView;

      id = R.id.mealPlanHeader;
      View mealPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealPlanHeader == null) {
        break missingId;
      }
      // The header is bound with ItemFdHeaderBinding, not HeaderBinding as in the other layouts,
      // and that binding is what the constructor receives.
      ItemFdHeaderBinding binding_mealPlanHeader = ItemFdHeaderBinding.bind(mealPlanHeader);

      id = R.id.rvfd;
      RecyclerView rvfd = ViewBindings.findChildViewById(rootView, id);
      if (rvfd == null) {
        break missingId;
      }

      // rootView fills both the private root and llTrainingTab.
      return new FragmentFdBinding((LinearLayout) rootView, llTrainingTab,
          binding_mealPlanHeader, rvfd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
