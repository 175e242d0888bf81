/*
 * Binds the profile_tag_listitem row: a ConstraintLayout holding an image used as a check mark, an
 * item name text and a quantity text. The inflate overloads load the layout and pass the root to
 * bind. bind resolves cbItem, takes the root as clProfileTagItem, then resolves the two texts. It
 * builds the instance only when every lookup found a view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ProfileTagListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbItem;

  /**
   * The root view itself, cast in bind, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clProfileTagItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemQuantity;

  private ProfileTagListitemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbItem,
      @NonNull ConstraintLayout clProfileTagItem, @NonNull TextView tvItemName,
      @NonNull TextView tvItemQuantity) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.clProfileTagItem = clProfileTagItem;
    this.tvItemName = tvItemName;
    this.tvItemQuantity = tvItemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTagListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTagListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row, and parent only supplies layout params. The addView
    // below does the attaching and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_tag_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTagListitemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cbItem;
      ImageView cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // The cast sits after the cbItem lookup. With cbItem missing, the missing-ID error is thrown
      // even when the root is not a ConstraintLayout; otherwise a root of the wrong type throws
      // ClassCastException here.
      ConstraintLayout clProfileTagItem = (ConstraintLayout) rootView;

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemQuantity;
      TextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      return new ProfileTagListitemBinding((ConstraintLayout) rootView, cbItem, clProfileTagItem,
          tvItemName, tvItemQuantity);
    }
    // Only a break reaches this point. For example, a row that has cbItem but no tvItemName
    // reports the full resource name of tvItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
