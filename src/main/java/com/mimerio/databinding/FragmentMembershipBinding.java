/*
 * Builds a holder for the membership screen from its inflated tree: the shared header, bound
 * through HeaderBinding, and the membership list. Construction happens only inside bind, which
 * both inflate overloads call after inflating, so every instance has both views resolved.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_membership, a header over the list of memberships.
 */
public final class FragmentMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final RecyclerView rvMembership;

  /**
   * Takes the already built HeaderBinding, not the raw include view.
   */
  private FragmentMembershipBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding mHeader,
      @NonNull RecyclerView rvMembership) {
    this.rootView = rootView;
    this.mHeader = mHeader;
    this.rvMembership = rvMembership;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment, leaving the caller to
    // place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the addView below only when
    // attachToParent is true, and that call then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // HeaderBinding.bind throws on its own if the included header is incomplete.
      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      id = R.id.rvMembership;
      RecyclerView rvMembership = ViewBindings.findChildViewById(rootView, id);
      if (rvMembership == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentMembershipBinding((LinearLayout) rootView, binding_mHeader, rvMembership);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
