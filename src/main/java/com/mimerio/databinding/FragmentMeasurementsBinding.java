/*
 * Holds the measurements screen's views after one lookup pass: the included header as its own
 * HeaderBinding, the list and the empty-state label. Both inflate overloads lead into bind. bind
 * either returns an instance with every field filled or throws, naming the first absent id.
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

/**
 * Binding for fragment_measurements: the shared header, an empty-list label and the measurements
 * list.
 */
public final class FragmentMeasurementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built in bind from the view carrying the include id, so the header's own
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final RecyclerView rvMeasurements;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMeasurementsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding mHeader, @NonNull RecyclerView rvMeasurements,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.mHeader = mHeader;
    this.rvMeasurements = rvMeasurements;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout params come from the parent,
    // and the addView below attaches only when asked. attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.fragment_measurements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The included header is found by the include id, then bound with its own binding.
      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups run. A header lacking one of its own
      // views therefore throws from HeaderBinding.bind, even if rvMeasurements or tvEmpty is also
      // absent.
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      id = R.id.rvMeasurements;
      RecyclerView rvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasurements == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentMeasurementsBinding((LinearLayout) rootView, binding_mHeader,
          rvMeasurements, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
