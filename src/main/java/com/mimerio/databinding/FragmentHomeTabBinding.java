/*
 * Binds the home tab layout, whose root is a SwipeRefreshLayout holding seven included sections
 * and a countdown RecyclerView. inflate builds the tree and passes it to bind. bind finds each
 * include by ID, wraps it in that section's own binding class, and collects the results. The
 * private constructor stores them in final fields. The first missing ID aborts the whole bind with
 * a NullPointerException, so callers never get a binding with absent sections.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentHomeTabBinding implements ViewBinding {
  /**
   * Taken by casting the view given to bind. A root of any other type throws a ClassCastException
   * at construction time.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each item field holds the binding object for that included section, so the section's inner
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final ItemHomeChallengeBinding itemChallenge;

  @NonNull
  public final ItemHomeExclusiveBinding itemExclusive;

  @NonNull
  public final ItemHomeHabitBinding itemHabit;

  @NonNull
  public final ItemMacrosBinding itemMacros;

  @NonNull
  public final ItemHomeProfileBinding itemProfile;

  @NonNull
  public final ItemHomeStatsBinding itemStats;

  @NonNull
  public final ItemWorkoutsCompletedBinding itemWorkoutsCompleted;

  @NonNull
  public final RecyclerView rvHomeCountDown;

  /**
   * Refers to the same object as rootView and getRoot(), since bind fills it by casting the root
   * instead of by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemHomeChallengeBinding itemChallenge,
      @NonNull ItemHomeExclusiveBinding itemExclusive, @NonNull ItemHomeHabitBinding itemHabit,
      @NonNull ItemMacrosBinding itemMacros, @NonNull ItemHomeProfileBinding itemProfile,
      @NonNull ItemHomeStatsBinding itemStats,
      @NonNull ItemWorkoutsCompletedBinding itemWorkoutsCompleted,
      @NonNull RecyclerView rvHomeCountDown, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.itemChallenge = itemChallenge;
    this.itemExclusive = itemExclusive;
    this.itemHabit = itemHabit;
    this.itemMacros = itemMacros;
    this.itemProfile = itemProfile;
    this.itemStats = itemStats;
    this.itemWorkoutsCompleted = itemWorkoutsCompleted;
    this.rvHomeCountDown = rvHomeCountDown;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false during inflation so the parent only supplies layout params. The add
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, with id updated before each one. If itemMacros and
    // rvHomeCountDown were both absent, the break at itemMacros leaves id naming itemMacros, and
    // the later lookup never runs.
    missingId: {
      id = R.id.itemChallenge;
      View itemChallenge = ViewBindings.findChildViewById(rootView, id);
      if (itemChallenge == null) {
        break missingId;
      }
      // Each include follows the same two steps: find its view by ID, return if that fails, then
      // bind it. An included view is bound only after its own lookup succeeds.
      ItemHomeChallengeBinding binditemChallenge = ItemHomeChallengeBinding.bind(itemChallenge);

      id = R.id.itemExclusive;
      View itemExclusive = ViewBindings.findChildViewById(rootView, id);
      if (itemExclusive == null) {
        break missingId;
      }
      ItemHomeExclusiveBinding binditemExclusive = ItemHomeExclusiveBinding.bind(itemExclusive);

      id = R.id.itemHabit;
      View itemHabit = ViewBindings.findChildViewById(rootView, id);
      if (itemHabit == null) {
        break missingId;
      }
      ItemHomeHabitBinding binditemHabit = ItemHomeHabitBinding.bind(itemHabit);

      id = R.id.itemMacros;
      View itemMacros = ViewBindings.findChildViewById(rootView, id);
      if (itemMacros == null) {
        break missingId;
      }
      ItemMacrosBinding binditemMacros = ItemMacrosBinding.bind(itemMacros);

      id = R.id.itemProfile;
      View itemProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemProfile == null) {
        break missingId;
      }
      ItemHomeProfileBinding binditemProfile = ItemHomeProfileBinding.bind(itemProfile);

      id = R.id.itemStats;
      View itemStats = ViewBindings.findChildViewById(rootView, id);
      if (itemStats == null) {
        break missingId;
      }
      ItemHomeStatsBinding binditemStats = ItemHomeStatsBinding.bind(itemStats);

      id = R.id.itemWorkoutsCompleted;
      View itemWorkoutsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkoutsCompleted == null) {
        break missingId;
      }
      ItemWorkoutsCompletedBinding binditemWorkoutsCompleted = ItemWorkoutsCompletedBinding.bind(itemWorkoutsCompleted);

      id = R.id.rvHomeCountDown;
      RecyclerView rvHomeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeCountDown == null) {
        break missingId;
      }

      // The root view owns the swipeRefreshLayout ID, so it is cast rather than searched for.
      // Because this comes after all lookups, a wrong root type is only detected once every child
      // was found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomeTabBinding((SwipeRefreshLayout) rootView, binditemChallenge,
          binditemExclusive, binditemHabit, binditemMacros, binditemProfile, binditemStats,
          binditemWorkoutsCompleted, rvHomeCountDown, swipeRefreshLayout);
    }
    // id names the lookup that returned null, so the message identifies exactly which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
