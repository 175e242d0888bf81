/*
 * Binds the views of the sample plan dialog layout to typed fields. inflate inflates the layout
 * and hands the root to bind, which looks up each child by id and wraps them all in one instance.
 * bind throws a NullPointerException naming the first id it cannot find, so a binding exists only
 * when every view was found. The included header is stored as its own HeaderBinding rather than as
 * a raw View.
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
 * Binding for fragment_select_sample, the sample plan dialog: header, info text, empty label and
 * the plan list.
 */
public final class FragmentSelectSampleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSampleMeals;

  /**
   * Binding of the included header, built by HeaderBinding.bind during bind.
   */
  @NonNull
  public final HeaderBinding sampleHeader;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSampleInfo;

  private FragmentSelectSampleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSampleMeals, @NonNull HeaderBinding sampleHeader,
      @NonNull TextView tvEmpty, @NonNull TextView tvSampleInfo) {
    this.rootView = rootView;
    this.rvSampleMeals = rvSampleMeals;
    this.sampleHeader = sampleHeader;
    this.tvEmpty = tvEmpty;
    this.tvSampleInfo = tvSampleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentSelectSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, and the addView below does the attaching.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it holds every required id.
   */
  @NonNull
  public static FragmentSelectSampleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rvSampleMeals;
      RecyclerView rvSampleMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleMeals == null) {
        break missingId;
      }

      // The included header is bound with its own binding, which throws if it is incomplete.
      id = R.id.sampleHeader;
      View sampleHeader = ViewBindings.findChildViewById(rootView, id);
      if (sampleHeader == null) {
        break missingId;
      }
      HeaderBinding binding_sampleHeader = HeaderBinding.bind(sampleHeader);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSampleInfo;
      TextView tvSampleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleInfo == null) {
        break missingId;
      }

      return new FragmentSelectSampleBinding((LinearLayout) rootView, rvSampleMeals,
          binding_sampleHeader, tvEmpty, tvSampleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
