/*
 * Binds the fragment_shoppinglist layout to an object whose final fields point at its views. Each
 * inflate overload builds the view tree and passes its root to bind, which finds every required
 * child by ID and builds the binding only if all are present. A missing view ends in a
 * NullPointerException that names its ID. getRoot returns the same ConstraintLayout that
 * llTrainingTab holds.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentShoppinglistBinding implements ViewBinding {
  /**
   * This is the same object as llTrainingTab, because bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ConstraintLayout llTrainingTab;

  @NonNull
  public final RecyclerView rvMeals;

  @NonNull
  public final TextView tvEmpty;

  private FragmentShoppinglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ConstraintLayout llTrainingTab,
      @NonNull RecyclerView rvMeals, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.llTrainingTab = llTrainingTab;
    this.rvMeals = rvMeals;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and attaching is done separately
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_shoppinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppinglistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of name, and id always holds the last ID tried. For
    // example, if fabAdd is found but rvMeals is not, the break leaves id at R.id.rvMeals and
    // tvEmpty is never checked.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // findChildViewById searches only among rootView's children, so the root is taken by a
      // direct cast; a root of another type throws ClassCastException here.
      ConstraintLayout llTrainingTab = (ConstraintLayout) rootView;

      id = R.id.rvMeals;
      RecyclerView rvMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvMeals == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentShoppinglistBinding((ConstraintLayout) rootView, fabAdd, llTrainingTab,
          rvMeals, tvEmpty);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
