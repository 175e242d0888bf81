/*
 * Binds the item_video_resource layout: a LinearLayout root with a RecyclerView and a section
 * header text view. bind looks up the RecyclerView first and then the header, throwing a
 * NullPointerException that names the first ID not found. Only once both exist is the root cast
 * and the binding built. Callers reach the views through the public fields and the root through
 * getRoot.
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

public final class ItemVideoResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoResource;

  @NonNull
  public final TextView tvSectionHeader;

  private ItemVideoResourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoResource, @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.rvVideoResource = rvVideoResource;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; with attachToParent true the root is
    // added to it afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_video_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // No field holds the root apart from rootView, and the root is cast only at construction, so a
    // root that is not a LinearLayout is detected only after both lookups succeed.
    missingId: {
      id = R.id.rvVideoResource;
      RecyclerView rvVideoResource = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoResource == null) {
        break missingId;
      }

      id = R.id.tvSectionHeader;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      return new ItemVideoResourceBinding((LinearLayout) rootView, rvVideoResource,
          tvSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
