/*
 * Holds the views of the fragment_shopping_add layout as fields, two of them nested bindings
 * rather than raw views. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id in field order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it hands all views to the private constructor. The
 * root must be a RelativeLayout, and rootView and llTrainingTab refer to that same object.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentShoppingAddBinding implements ViewBinding {
  /**
   * Same object as llTrainingTab; bind takes both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Typed as the androidx.appcompat SearchView, so the view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final HeaderBinding fdSearchHeader;

  /**
   * Typed as plain View, so a view of any class with this id passes bind.
   */
  @NonNull
  public final View ivSeparator;

  @NonNull
  public final RelativeLayout llFdSearch;

  @NonNull
  public final RelativeLayout llTrainingTab;

  @NonNull
  public final RadioButton rbEbooks;

  @NonNull
  public final RadioButton rbMeals;

  @NonNull
  public final RadioButton rbRecipe;

  @NonNull
  public final RadioGroup rgSelector;

  @NonNull
  public final RecyclerView rvFDMeals;

  @NonNull
  public final RecyclerView rvFDSearch;

  private FragmentShoppingAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull EmptyViewBinding emptyView,
      @NonNull SearchView etSearch, @NonNull HeaderBinding fdSearchHeader,
      @NonNull View ivSeparator, @NonNull RelativeLayout llFdSearch,
      @NonNull RelativeLayout llTrainingTab, @NonNull RadioButton rbEbooks,
      @NonNull RadioButton rbMeals, @NonNull RadioButton rbRecipe, @NonNull RadioGroup rgSelector,
      @NonNull RecyclerView rvFDMeals, @NonNull RecyclerView rvFDSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.fdSearchHeader = fdSearchHeader;
    this.ivSeparator = ivSeparator;
    this.llFdSearch = llFdSearch;
    this.llTrainingTab = llTrainingTab;
    this.rbEbooks = rbEbooks;
    this.rbMeals = rbMeals;
    this.rbRecipe = rbRecipe;
    this.rgSelector = rgSelector;
    this.rvFDMeals = rvFDMeals;
    this.rvFDSearch = rvFDSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because parent only supplies layout params
    // and addView below attaches; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_shopping_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The field holds the EmptyViewBinding built from the found view, not the raw view;
      // fdSearchHeader below is handled the same way with HeaderBinding.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.etSearch;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fdSearchHeader;
      View fdSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (fdSearchHeader == null) {
        break missingId;
      }
      HeaderBinding binding_fdSearchHeader = HeaderBinding.bind(fdSearchHeader);

      id = R.id.ivSeparator;
      View ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.llFdSearch;
      RelativeLayout llFdSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFdSearch == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, so a root of another type throws
      // ClassCastException here, after the six lookups above succeed.
      RelativeLayout llTrainingTab = (RelativeLayout) rootView;

      id = R.id.rbEbooks;
      RadioButton rbEbooks = ViewBindings.findChildViewById(rootView, id);
      if (rbEbooks == null) {
        break missingId;
      }

      id = R.id.rbMeals;
      RadioButton rbMeals = ViewBindings.findChildViewById(rootView, id);
      if (rbMeals == null) {
        break missingId;
      }

      id = R.id.rbRecipe;
      RadioButton rbRecipe = ViewBindings.findChildViewById(rootView, id);
      if (rbRecipe == null) {
        break missingId;
      }

      id = R.id.rgSelector;
      // The group is found by its own id; bind does not check that the three radio buttons above
      // sit inside it.
      RadioGroup rgSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgSelector == null) {
        break missingId;
      }

      id = R.id.rvFDMeals;
      RecyclerView rvFDMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvFDMeals == null) {
        break missingId;
      }

      id = R.id.rvFDSearch;
      RecyclerView rvFDSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvFDSearch == null) {
        break missingId;
      }

      return new FragmentShoppingAddBinding((RelativeLayout) rootView, btnSearch, binding_emptyView,
          etSearch, binding_fdSearchHeader, ivSeparator, llFdSearch, llTrainingTab, rbEbooks,
          rbMeals, rbRecipe, rgSelector, rvFDMeals, rvFDSearch);
    }
    // For example, if every view through rbMeals is found but rbRecipe is not, id holds
    // R.id.rbRecipe and the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
