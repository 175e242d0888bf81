/*
 * Gives typed, non-null access to the views of the fragment_fd_search layout: a search field and
 * button, a radio group of four options, two RecyclerViews, and included header and empty-view
 * layouts held as nested bindings. inflate builds the tree and hands it to bind, which checks each
 * required child by ID before calling the private constructor. A missing child ends in a
 * NullPointerException naming its ID. llTrainingTab is not looked up at all: it is the root
 * itself, so it and getRoot() refer to the same object.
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

public final class FragmentFdSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * Nested binding for the included empty-view layout, built in bind from the view found under
   * emptyView.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Of the androidx appcompat SearchView type, not the android.widget one; the view under etSearch
   * must match it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final HeaderBinding fdSearchHeader;

  /**
   * Kept as a plain View, so any view type under ivSeparator is accepted.
   */
  @NonNull
  public final View ivSeparator;

  @NonNull
  public final RelativeLayout llFdSearch;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout llTrainingTab;

  @NonNull
  public final RadioButton rbEbooks;

  @NonNull
  public final RadioButton rbFoods;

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

  private FragmentFdSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull EmptyViewBinding emptyView,
      @NonNull SearchView etSearch, @NonNull HeaderBinding fdSearchHeader,
      @NonNull View ivSeparator, @NonNull RelativeLayout llFdSearch,
      @NonNull RelativeLayout llTrainingTab, @NonNull RadioButton rbEbooks,
      @NonNull RadioButton rbFoods, @NonNull RadioButton rbMeals, @NonNull RadioButton rbRecipe,
      @NonNull RadioGroup rgSelector, @NonNull RecyclerView rvFDMeals,
      @NonNull RecyclerView rvFDSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.fdSearchHeader = fdSearchHeader;
    this.ivSeparator = ivSeparator;
    this.llFdSearch = llFdSearch;
    this.llTrainingTab = llTrainingTab;
    this.rbEbooks = rbEbooks;
    this.rbFoods = rbFoods;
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
  public static FragmentFdSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFdSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fd_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view fails with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFdSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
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

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when a later view is missing, and the missing-ID message is never
      // built.
      RelativeLayout llTrainingTab = (RelativeLayout) rootView;

      id = R.id.rbEbooks;
      RadioButton rbEbooks = ViewBindings.findChildViewById(rootView, id);
      if (rbEbooks == null) {
        break missingId;
      }

      id = R.id.rbFoods;
      RadioButton rbFoods = ViewBindings.findChildViewById(rootView, id);
      if (rbFoods == null) {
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

      // rootView already passed the same cast for llTrainingTab, so both fields hold the same
      // RelativeLayout.
      return new FragmentFdSearchBinding((RelativeLayout) rootView, btnSearch, binding_emptyView,
          etSearch, binding_fdSearchHeader, ivSeparator, llFdSearch, llTrainingTab, rbEbooks,
          rbFoods, rbMeals, rbRecipe, rgSelector, rvFDMeals, rvFDSearch);
    }
    // id still holds the ID whose lookup returned null: if rgSelector is missing and all earlier
    // views exist, the message names rgSelector, and rvFDMeals and rvFDSearch are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
