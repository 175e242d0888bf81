/*
 * Binds the item_sectionlist_heading layout, a RelativeLayout root with one TextView, to typed
 * fields. bind casts the root into llSectionHeading and finds tvHeading by id, throwing with its
 * resource name when it is absent; inflate supplies the root.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemSectionlistHeadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llSectionHeading;

  @NonNull
  public final TextView tvHeading;

  private ItemSectionlistHeadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSectionHeading, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.llSectionHeading = llSectionHeading;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionlistHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionlistHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root; the optional addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sectionlist_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionlistHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only tvHeading is looked up, so any break leaves id set to R.id.tvHeading.
    missingId: {
      // The cast comes before any id is assigned and does not use id; a root of another type
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout llSectionHeading = (RelativeLayout) rootView;

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ItemSectionlistHeadingBinding((RelativeLayout) rootView, llSectionHeading,
          tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
