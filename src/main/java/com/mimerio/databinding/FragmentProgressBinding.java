/*
 * Binds the fragment_progress layout, a RelativeLayout root holding four Buttons, a
 * FloatingActionButton, four ImageViews, a LineChart, a LinearLayout container, an included header
 * and six TextViews. inflate creates the tree from the layout resource and delegates to bind. bind
 * checks each id in alphabetical order of the field names and stops at the first missing one. The
 * binding is constructed only when all eighteen lookups succeed and the root cast holds, so
 * callers never get a partly filled instance.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMeasurements;

  @NonNull
  public final Button btnSavedMearements;

  @NonNull
  public final Button btnViewUpload;

  @NonNull
  public final Button btnWeighIn;

  /**
   * findChildViewById's generic result is cast to this type on assignment, so a view of another
   * class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final FloatingActionButton fabProgress;

  @NonNull
  public final ImageView ivCurrenttWt;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivSeparator2;

  @NonNull
  public final ImageView ivStartWt;

  /**
   * Chart view from the charting library; bind only locates it and applies no data or styling.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llMeasurementsContainer;

  /**
   * Same RelativeLayout object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout llProgress;

  /**
   * Nested binding over the included header view, created with HeaderBinding.bind during bind.
   */
  @NonNull
  public final HeaderBinding progressTabHeader;

  @NonNull
  public final TextView tvCurrentWtValue;

  @NonNull
  public final TextView tvLatestMeasurements;

  @NonNull
  public final TextView tvProgressPhotos;

  @NonNull
  public final TextView tvStartWtValue;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvWtProgress;

  /**
   * The constructor takes twenty positional parameters, and many share a type (four Buttons, six
   * TextViews), so reordering the arguments at the call in bind would still compile but wire the
   * wrong views.
   */
  private FragmentProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMeasurements, @NonNull Button btnSavedMearements,
      @NonNull Button btnViewUpload, @NonNull Button btnWeighIn,
      @NonNull FloatingActionButton fabProgress, @NonNull ImageView ivCurrenttWt,
      @NonNull ImageView ivSeparator, @NonNull ImageView ivSeparator2,
      @NonNull ImageView ivStartWt, @NonNull LineChart lineChart,
      @NonNull LinearLayout llMeasurementsContainer, @NonNull RelativeLayout llProgress,
      @NonNull HeaderBinding progressTabHeader, @NonNull TextView tvCurrentWtValue,
      @NonNull TextView tvLatestMeasurements, @NonNull TextView tvProgressPhotos,
      @NonNull TextView tvStartWtValue, @NonNull TextView tvStats, @NonNull TextView tvWtProgress) {
    this.rootView = rootView;
    this.btnAddMeasurements = btnAddMeasurements;
    this.btnSavedMearements = btnSavedMearements;
    this.btnViewUpload = btnViewUpload;
    this.btnWeighIn = btnWeighIn;
    this.fabProgress = fabProgress;
    this.ivCurrenttWt = ivCurrenttWt;
    this.ivSeparator = ivSeparator;
    this.ivSeparator2 = ivSeparator2;
    this.ivStartWt = ivStartWt;
    this.lineChart = lineChart;
    this.llMeasurementsContainer = llMeasurementsContainer;
    this.llProgress = llProgress;
    this.progressTabHeader = progressTabHeader;
    this.tvCurrentWtValue = tvCurrentWtValue;
    this.tvLatestMeasurements = tvLatestMeasurements;
    this.tvProgressPhotos = tvProgressPhotos;
    this.tvStartWtValue = tvStartWtValue;
    this.tvStats = tvStats;
    this.tvWtProgress = tvWtProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root instead of parent, while a non-null
    // parent still shapes its layout params; the optional attach happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking it up, so after any break the variable names the view
    // that was not found.
    missingId: {
      id = R.id.btnAddMeasurements;
      Button btnAddMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMeasurements == null) {
        break missingId;
      }

      id = R.id.btnSavedMearements;
      Button btnSavedMearements = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedMearements == null) {
        break missingId;
      }

      id = R.id.btnViewUpload;
      Button btnViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnViewUpload == null) {
        break missingId;
      }

      id = R.id.btnWeighIn;
      Button btnWeighIn = ViewBindings.findChildViewById(rootView, id);
      if (btnWeighIn == null) {
        break missingId;
      }

      id = R.id.fabProgress;
      FloatingActionButton fabProgress = ViewBindings.findChildViewById(rootView, id);
      if (fabProgress == null) {
        break missingId;
      }

      id = R.id.ivCurrenttWt;
      ImageView ivCurrenttWt = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrenttWt == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ivSeparator2;
      ImageView ivSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator2 == null) {
        break missingId;
      }

      id = R.id.ivStartWt;
      ImageView ivStartWt = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWt == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // If the chart is missing, binding ends here, before the container and the header are
      // checked.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llMeasurementsContainer;
      LinearLayout llMeasurementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMeasurementsContainer == null) {
        break missingId;
      }

      // The root cast sits after the first eleven lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once those eleven children are found.
      RelativeLayout llProgress = (RelativeLayout) rootView;

      id = R.id.progressTabHeader;
      View progressTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (progressTabHeader == null) {
        break missingId;
      }
      // Any exception from HeaderBinding.bind propagates from here, before the six TextViews are
      // checked.
      HeaderBinding binding_progressTabHeader = HeaderBinding.bind(progressTabHeader);

      id = R.id.tvCurrentWtValue;
      TextView tvCurrentWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWtValue == null) {
        break missingId;
      }

      id = R.id.tvLatestMeasurements;
      TextView tvLatestMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestMeasurements == null) {
        break missingId;
      }

      id = R.id.tvProgressPhotos;
      TextView tvProgressPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPhotos == null) {
        break missingId;
      }

      id = R.id.tvStartWtValue;
      TextView tvStartWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWtValue == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvWtProgress;
      TextView tvWtProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWtProgress == null) {
        break missingId;
      }

      // rootView and llProgress both receive the same root instance.
      return new FragmentProgressBinding((RelativeLayout) rootView, btnAddMeasurements,
          btnSavedMearements, btnViewUpload, btnWeighIn, fabProgress, ivCurrenttWt, ivSeparator,
          ivSeparator2, ivStartWt, lineChart, llMeasurementsContainer, llProgress,
          binding_progressTabHeader, tvCurrentWtValue, tvLatestMeasurements, tvProgressPhotos,
          tvStartWtValue, tvStats, tvWtProgress);
    }
    // Worked case: if ivSeparator2 and tvStats are both missing, ivSeparator2 is checked first, so
    // id equals R.id.ivSeparator2 and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
