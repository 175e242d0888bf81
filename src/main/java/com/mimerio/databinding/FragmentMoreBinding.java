/*
 * Exposes the More screen's views: the header, bound as a nested HeaderBinding, and the list of
 * entries. All construction goes through bind, which each inflate overload calls. bind either
 * returns both views or throws, naming the absent id.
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
 * Binding for fragment_more, the More tab: the shared header over the list of menu entries.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the include id R.id.moreHeader that bind looks up, not mHeader as on the sibling
   * screens.
   */
  @NonNull
  public final HeaderBinding moreHeader;

  @NonNull
  public final RecyclerView rvMore;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding moreHeader,
      @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.moreHeader = moreHeader;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. Only the explicit addView attaches it, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The included header gets its own binding built from the found view.
      id = R.id.moreHeader;
      View moreHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreHeader == null) {
        break missingId;
      }
      // If the included header lacks one of its own views, HeaderBinding.bind throws here, before
      // rvMore is looked up.
      HeaderBinding binding_moreHeader = HeaderBinding.bind(moreHeader);

      id = R.id.rvMore;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      return new FragmentMoreBinding((LinearLayout) rootView, binding_moreHeader, rvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
