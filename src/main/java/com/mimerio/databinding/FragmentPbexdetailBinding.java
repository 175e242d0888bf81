/*
 * Gives typed access to the views of the fragment_pbexdetail layout: a LinearLayout root, an
 * included header wrapped in its own HeaderBinding, a RecyclerView and an empty-state TextView.
 * Both inflate overloads build the tree and pass it to bind, which finds each required child by id
 * and builds the instance, so every public field is non-null once construction succeeds. bind also
 * accepts a tree inflated elsewhere.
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

public final class FragmentPbexdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llPbExDetail;

  @NonNull
  public final HeaderBinding pbExDetailHeader;

  @NonNull
  public final RecyclerView rvPbExDetail;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPbexdetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPbExDetail, @NonNull HeaderBinding pbExDetailHeader,
      @NonNull RecyclerView rvPbExDetail, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llPbExDetail = llPbExDetail;
    this.pbExDetailHeader = pbExDetailHeader;
    this.rvPbExDetail = rvPbExDetail;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbexdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbexdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself while parent still supplies its
    // layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pbexdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbexdetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llPbExDetail = (LinearLayout) rootView;

      id = R.id.pbExDetailHeader;
      View pbExDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (pbExDetailHeader == null) {
        break missingId;
      }
      HeaderBinding binding_pbExDetailHeader = HeaderBinding.bind(pbExDetailHeader);

      id = R.id.rvPbExDetail;
      RecyclerView rvPbExDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPbExDetail == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentPbexdetailBinding((LinearLayout) rootView, llPbExDetail,
          binding_pbExDetailHeader, rvPbExDetail, tvEmpty);
    }
    // id still holds the lookup that broke out, so a missing rvPbExDetail yields a message whose
    // resource name ends in id/rvPbExDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
