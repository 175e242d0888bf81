/*
 * Holds the views of the fragment_shopping_detail layout as fields, with the header as a nested
 * HeaderBinding. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each child by id, stops at the first absent one with a NullPointerException naming it, and
 * otherwise hands all views to the private constructor. The root must be a RelativeLayout, and
 * rootView and rlShoppingDetail refer to that same object.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentShoppingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddAnotherPlan;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final RelativeLayout rlShoppingDetail;

  @NonNull
  public final RecyclerView rvShoppingDetail;

  @NonNull
  public final HeaderBinding shoppingDetailHeader;

  @NonNull
  public final TextView tvEmpty;

  private FragmentShoppingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddAnotherPlan, @NonNull Button btnEdit,
      @NonNull RelativeLayout rlShoppingDetail, @NonNull RecyclerView rvShoppingDetail,
      @NonNull HeaderBinding shoppingDetailHeader, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAddAnotherPlan = btnAddAnotherPlan;
    this.btnEdit = btnEdit;
    this.rlShoppingDetail = rlShoppingDetail;
    this.rvShoppingDetail = rvShoppingDetail;
    this.shoppingDetailHeader = shoppingDetailHeader;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because parent only supplies layout params
    // and addView below attaches; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shopping_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddAnotherPlan;
      Button btnAddAnotherPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnotherPlan == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Cast, not looked up, after both buttons are found; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      RelativeLayout rlShoppingDetail = (RelativeLayout) rootView;

      id = R.id.rvShoppingDetail;
      RecyclerView rvShoppingDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingDetail == null) {
        break missingId;
      }

      id = R.id.shoppingDetailHeader;
      View shoppingDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (shoppingDetailHeader == null) {
        break missingId;
      }
      // The field keeps the HeaderBinding built from this view, not the view itself.
      HeaderBinding binding_shoppingDetailHeader = HeaderBinding.bind(shoppingDetailHeader);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentShoppingDetailBinding((RelativeLayout) rootView, btnAddAnotherPlan,
          btnEdit, rlShoppingDetail, rvShoppingDetail, binding_shoppingDetailHeader, tvEmpty);
    }
    // If both buttons and the list are found but shoppingDetailHeader is not, id holds
    // R.id.shoppingDetailHeader and the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
