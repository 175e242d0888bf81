/*
 * Binds the more_listitem row to typed final fields: a RelativeLayout root holding an arrow image,
 * an icon image, title and description texts, and one separator. inflate loads the layout and
 * passes its root to bind. bind resolves each child by ID in a fixed order and calls the private
 * constructor only when every lookup found a view. bind also works on a row that was inflated
 * elsewhere.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class MoreListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root itself, so it and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout clMoreListItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  private MoreListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clMoreListItem, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.clMoreListItem = clMoreListItem;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. The row is attached by the
    // addView below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.more_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreListitemBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException before any child is searched.
    RelativeLayout clMoreListItem = (RelativeLayout) rootView;
    int id;
    // Lookups run in the order arrow, icon, description, title, separator. The first null breaks
    // out with id still set to that view, so a missing ivIcon is the one reported and the later
    // three are never looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new MoreListitemBinding((RelativeLayout) rootView, clMoreListItem, ivArrow, ivIcon,
          tvDesc, tvTitle, vSeparator);
    }
    // Only a break reaches this point. The resolved resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
