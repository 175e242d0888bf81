/*
 * Binds the video resource layout: a LinearLayout root containing an included header, a container
 * layout and an empty-state text view. bind resolves the header first and wraps it in
 * HeaderBinding. It then finds the container, takes the root itself as llVideoResource, and
 * finally finds the text view. The first missing child is named in a NullPointerException, and
 * later children are not looked up.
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

public final class FragmentVideoResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding for the included header view, built by HeaderBinding.bind during bind.
   */
  @NonNull
  public final HeaderBinding headerVideoRes;

  @NonNull
  public final LinearLayout llVideoContainer;

  /**
   * This is the root object itself, so it is the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout llVideoResource;

  @NonNull
  public final TextView tvEmpty;

  private FragmentVideoResourceBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding headerVideoRes, @NonNull LinearLayout llVideoContainer,
      @NonNull LinearLayout llVideoResource, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.headerVideoRes = headerVideoRes;
    this.llVideoContainer = llVideoContainer;
    this.llVideoResource = llVideoResource;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.headerVideoRes;
      View headerVideoRes = ViewBindings.findChildViewById(rootView, id);
      if (headerVideoRes == null) {
        break missingId;
      }
      // The header is wrapped before the other children are checked, so anything
      // HeaderBinding.bind throws comes first.
      HeaderBinding binding_headerVideoRes = HeaderBinding.bind(headerVideoRes);

      id = R.id.llVideoContainer;
      LinearLayout llVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContainer == null) {
        break missingId;
      }

      // Taken by casting the root, with no id. id still holds R.id.llVideoContainer here, but no
      // break can occur until tvEmpty's id is set.
      LinearLayout llVideoResource = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llVideoResource.
      return new FragmentVideoResourceBinding((LinearLayout) rootView, binding_headerVideoRes,
          llVideoContainer, llVideoResource, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
