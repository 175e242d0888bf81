/*
 * Binds the fragment_pbex_progression layout, rooted in a LinearLayout, into typed fields, among
 * them a line chart, a list and several labels. inflate creates the layout and hands its root to
 * bind. bind resolves each required id below the root in order and throws NullPointerException
 * with the name of the first missing one. The header include is wrapped in HeaderBinding, while
 * llAddWeight is the root itself rather than a looked-up child. Fields are final and set only by
 * the private constructor, so each instance describes one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentPbexProgressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header layout rather than a View, and its fields reach the header's
   * inner views.
   */
  @NonNull
  public final HeaderBinding exProgressionHeader;

  @NonNull
  public final LineChart lineChart;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root directly instead of
   * searching for an id.
   */
  @NonNull
  public final LinearLayout llAddWeight;

  @NonNull
  public final RecyclerView rvWeights;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvReps;

  @NonNull
  public final TextView tvWtProgress;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSeparator;

  private FragmentPbexProgressionBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding exProgressionHeader, @NonNull LineChart lineChart,
      @NonNull LinearLayout llAddWeight, @NonNull RecyclerView rvWeights,
      @NonNull TextView tvEmpty, @NonNull TextView tvExerciseName, @NonNull TextView tvHistory,
      @NonNull TextView tvReps, @NonNull TextView tvWtProgress, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.exProgressionHeader = exProgressionHeader;
    this.lineChart = lineChart;
    this.llAddWeight = llAddWeight;
    this.rvWeights = rvWeights;
    this.tvEmpty = tvEmpty;
    this.tvExerciseName = tvExerciseName;
    this.tvHistory = tvHistory;
    this.tvReps = tvReps;
    this.tvWtProgress = tvWtProgress;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbexProgressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbexProgressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, which bind
    // requires, even when the caller asked to attach.
    View root = inflater.inflate(R.layout.fragment_pbex_progression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbexProgressionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.exProgressionHeader;
      View exProgressionHeader = ViewBindings.findChildViewById(rootView, id);
      if (exProgressionHeader == null) {
        break missingId;
      }
      // The include's root is passed to HeaderBinding, which resolves the views inside the header.
      HeaderBinding bindexProgressionHeader = HeaderBinding.bind(exProgressionHeader);

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only its descendants, so it
      // is cast and reused. This cast comes before the remaining lookups, so a non-LinearLayout
      // root throws ClassCastException before rvWeights or any later id is checked.
      LinearLayout llAddWeight = (LinearLayout) rootView;

      id = R.id.rvWeights;
      RecyclerView rvWeights = ViewBindings.findChildViewById(rootView, id);
      if (rvWeights == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Order decides the error: with both tvExerciseName and vSeparator absent, the exception
      // names tvExerciseName.
      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvReps;
      TextView tvReps = ViewBindings.findChildViewById(rootView, id);
      if (tvReps == null) {
        break missingId;
      }

      id = R.id.tvWtProgress;
      TextView tvWtProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWtProgress == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new FragmentPbexProgressionBinding((LinearLayout) rootView, bindexProgressionHeader,
          lineChart, llAddWeight, rvWeights, tvEmpty, tvExerciseName, tvHistory, tvReps, tvWtProgress,
          vSeparator);
    }
    // getResourceName yields the full name of the id that was missing, for example
    // com.mimerio:id/vSeparator, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
