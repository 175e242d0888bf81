/*
 * Holds typed references to the views of the fragment_weekly_habit layout, so callers use fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id and wraps the included header in its own HeaderWithMenuBinding. It
 * throws a NullPointerException that names the first child it cannot find. Every field is final
 * and set once in the private constructor, so a binding never changes which views it points to.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentWeeklyHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final HeaderWithMenuBinding habitWeeklyHeader;

  @NonNull
  public final LinearLayout llHabitStats;

  @NonNull
  public final ScrollView svWeeklyHabit;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTotalComplianceTitle;

  @NonNull
  public final TextView tvWeekRange;

  @NonNull
  public final TextView tvWeeklyRecap;

  private FragmentWeeklyHabitBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull HeaderWithMenuBinding habitWeeklyHeader, @NonNull LinearLayout llHabitStats,
      @NonNull ScrollView svWeeklyHabit, @NonNull TextView tvScoreValue, @NonNull TextView tvStats,
      @NonNull TextView tvTotalComplianceTitle, @NonNull TextView tvWeekRange,
      @NonNull TextView tvWeeklyRecap) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.habitWeeklyHeader = habitWeeklyHeader;
    this.llHabitStats = llHabitStats;
    this.svWeeklyHabit = svWeeklyHabit;
    this.tvScoreValue = tvScoreValue;
    this.tvStats = tvStats;
    this.tvTotalComplianceTitle = tvTotalComplianceTitle;
    this.tvWeekRange = tvWeekRange;
    this.tvWeeklyRecap = tvWeeklyRecap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that the root can take layout params from it, but always with attach false.
    // The next lines do the attaching, so bind receives the layout root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_weekly_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyHabitBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    // Each id is assigned before its lookup, so after a break id names the first missing view in
    // this order; for example, a missing tvStats leaves id at R.id.tvStats after barChart through
    // tvScoreValue were all found.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.habitWeeklyHeader;
      View habitWeeklyHeader = ViewBindings.findChildViewById(rootView, id);
      if (habitWeeklyHeader == null) {
        break missingId;
      }
      // If a view inside the header is missing, HeaderWithMenuBinding.bind throws its own
      // NullPointerException here, before the rest of this layout's children are checked.
      HeaderWithMenuBinding binding_habitWeeklyHeader = HeaderWithMenuBinding.bind(habitWeeklyHeader);

      id = R.id.llHabitStats;
      LinearLayout llHabitStats = ViewBindings.findChildViewById(rootView, id);
      if (llHabitStats == null) {
        break missingId;
      }

      id = R.id.svWeeklyHabit;
      ScrollView svWeeklyHabit = ViewBindings.findChildViewById(rootView, id);
      if (svWeeklyHabit == null) {
        break missingId;
      }

      id = R.id.tvScoreValue;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvTotalComplianceTitle;
      TextView tvTotalComplianceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComplianceTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekRange;
      TextView tvWeekRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRange == null) {
        break missingId;
      }

      id = R.id.tvWeeklyRecap;
      TextView tvWeeklyRecap = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyRecap == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentWeeklyHabitBinding((LinearLayout) rootView, barChart,
          binding_habitWeeklyHeader, llHabitStats, svWeeklyHabit, tvScoreValue, tvStats,
          tvTotalComplianceTitle, tvWeekRange, tvWeeklyRecap);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message ends with
    // something like :id/tvStats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
