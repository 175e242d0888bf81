/*
 * Binds the swap-training selection layout. Besides the header, the recommended/all selector, the
 * exercise list and the empty label, it has a search row of a button and an AppCompat SearchView.
 * inflate inflates the layout and delegates to bind, which resolves each child by id and builds a
 * HeaderBinding for the header include. bind either returns a fully populated instance or throws
 * with the name of the first id not found. The private constructor only stores the references, so
 * a binding is always complete.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_select_swap_training: header, recommended/all selector, search row and the
 * list of exercises to swap in. etSearch is an AppCompat SearchView.
 */
public final class FragmentSelectSwapTrainingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * The field is typed as the AppCompat SearchView, so the layout must use that class. A view of
   * another class under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final SearchView etSearch;

  /**
   * Binding of the header include, produced by HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbRecommended;

  @NonNull
  public final RadioGroup rgSelector;

  @NonNull
  public final RecyclerView rvSwap;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSelectSwapTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull SearchView etSearch, @NonNull HeaderBinding header,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbRecommended,
      @NonNull RadioGroup rgSelector, @NonNull RecyclerView rvSwap, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.rbAll = rbAll;
    this.rbRecommended = rbRecommended;
    this.rgSelector = rgSelector;
    this.rvSwap = rvSwap;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent params and no attaching.
   */
  @NonNull
  public static FragmentSelectSwapTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSwapTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says; the addView below attaches instead, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_select_swap_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnSearch, etSearch, header, rbAll, rbRecommended, rgSelector, rvSwap, tvEmpty. A
   * header that is found but incomplete fails inside HeaderBinding.bind before the later ids are
   * checked.
   */
  @NonNull
  public static FragmentSelectSwapTrainingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The include with id header is bound with HeaderBinding.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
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

      id = R.id.rvSwap;
      RecyclerView rvSwap = ViewBindings.findChildViewById(rootView, id);
      if (rvSwap == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new FragmentSelectSwapTrainingBinding((LinearLayout) rootView, btnSearch, etSearch,
          binding_header, rbAll, rbRecommended, rgSelector, rvSwap, tvEmpty);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
