/*
 * Binds the swap-meal selection layout: a header include, two radio buttons and their selector
 * group, a list and an empty label. inflate always routes through bind, which finds each view by
 * id in declaration order and wraps the header in HeaderBinding. If any view is absent, bind fails
 * at once with the resource name of the first one. All fields are final and set once in the
 * private constructor, so callers reach the views only through a binding returned by inflate or
 * bind.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_select_swap_meal: header, the recommended/previous meals selector, an empty
 * label and the list of meals to swap in.
 */
public final class FragmentSelectSwapMealBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, which casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  /**
   * Looked up by id from the root like every other field, not through rgSelector.
   */
  @NonNull
  public final RadioButton rbPreviousMeals;

  @NonNull
  public final RadioButton rbRecommended;

  @NonNull
  public final RadioGroup rgSelector;

  @NonNull
  public final RecyclerView rvSwapMeals;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSelectSwapMealBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding header, @NonNull RadioButton rbPreviousMeals,
      @NonNull RadioButton rbRecommended, @NonNull RadioGroup rgSelector,
      @NonNull RecyclerView rvSwapMeals, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.header = header;
    this.rbPreviousMeals = rbPreviousMeals;
    this.rbRecommended = rbRecommended;
    this.rgSelector = rgSelector;
    this.rvSwapMeals = rvSwapMeals;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentSelectSwapMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSwapMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attach stays false. The addView
    // below attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_swap_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order header, rbPreviousMeals, rbRecommended, rgSelector,
   * rvSwapMeals, tvEmpty. When several are absent, the exception names the earliest in that order.
   */
  @NonNull
  public static FragmentSelectSwapMealBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The include with id header is bound with HeaderBinding.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.rbPreviousMeals;
      RadioButton rbPreviousMeals = ViewBindings.findChildViewById(rootView, id);
      if (rbPreviousMeals == null) {
        break missingId;
      }

      id = R.id.rbRecommended;
      RadioButton rbRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommended == null) {
        break missingId;
      }

      id = R.id.rgSelector;
      RadioGroup rgSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgSelector == null) {
        break missingId;
      }

      id = R.id.rvSwapMeals;
      RecyclerView rvSwapMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvSwapMeals == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSelectSwapMealBinding((LinearLayout) rootView, binding_header,
          rbPreviousMeals, rbRecommended, rgSelector, rvSwapMeals, tvEmpty);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This point
    // is reached only from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
