/*
 * Binds the fragment_previous_weights layout: a LinearLayout root holding an included header, a
 * LinearLayout container and a TextView. bind resolves the header first and wraps it with
 * HeaderBlackBinding.bind, then the two plain children, breaking to a single throw site on the
 * first null. inflate only creates the tree from the layout resource and relies on bind for all
 * lookups.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentPreviousWeightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included header view rather than exposing it directly; its own views are reached
   * through this nested binding.
   */
  @NonNull
  public final HeaderBlackBinding headerprevWeights;

  @NonNull
  public final LinearLayout llPrevWeights;

  @NonNull
  public final TextView tvExName;

  private FragmentPreviousWeightsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBlackBinding headerprevWeights, @NonNull LinearLayout llPrevWeights,
      @NonNull TextView tvExName) {
    this.rootView = rootView;
    this.headerprevWeights = headerprevWeights;
    this.llPrevWeights = llPrevWeights;
    this.tvExName = tvExName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousWeightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousWeightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_previous_weights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousWeightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerprevWeights;
      View headerprevWeights = ViewBindings.findChildViewById(rootView, id);
      if (headerprevWeights == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything HeaderBlackBinding.bind throws surfaces
      // even if llPrevWeights or tvExName is also absent.
      HeaderBlackBinding binding_headerprevWeights = HeaderBlackBinding.bind(headerprevWeights);

      id = R.id.llPrevWeights;
      LinearLayout llPrevWeights = ViewBindings.findChildViewById(rootView, id);
      if (llPrevWeights == null) {
        break missingId;
      }

      id = R.id.tvExName;
      TextView tvExName = ViewBindings.findChildViewById(rootView, id);
      if (tvExName == null) {
        break missingId;
      }

      return new FragmentPreviousWeightsBinding((LinearLayout) rootView,
          binding_headerprevWeights, llPrevWeights, tvExName);
    }
    // getResourceName turns the last assigned id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
