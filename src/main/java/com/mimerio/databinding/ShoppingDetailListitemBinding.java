/*
 * Binds the shopping_detail_listitem row: a ConstraintLayout with an image used as a check mark,
 * an item name text and a quantity text. Both inflate overloads end in bind, which can also take
 * an existing row view. bind looks up cbItem, casts the root into clShoppingDetailItem, then looks
 * up the two texts. The private constructor runs only once all three children are found.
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

public final class ShoppingDetailListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbItem;

  /**
   * Not a child: this is the root cast in bind, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clShoppingDetailItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemQuantity;

  private ShoppingDetailListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbItem, @NonNull ConstraintLayout clShoppingDetailItem,
      @NonNull TextView tvItemName, @NonNull TextView tvItemQuantity) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.clShoppingDetailItem = clShoppingDetailItem;
    this.tvItemName = tvItemName;
    this.tvItemQuantity = tvItemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingDetailListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingDetailListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row, and parent serves only for layout params. The addView
    // below does the attaching and dereferences parent, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.shopping_detail_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingDetailListitemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after this block names the first view
    // that came back null. With both texts missing, only tvItemName is reported.
    missingId: {
      id = R.id.cbItem;
      ImageView cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // Runs only after cbItem was found. A root that is not a ConstraintLayout then throws
      // ClassCastException here instead of the missing-ID error.
      ConstraintLayout clShoppingDetailItem = (ConstraintLayout) rootView;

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

      return new ShoppingDetailListitemBinding((ConstraintLayout) rootView, cbItem,
          clShoppingDetailItem, tvItemName, tvItemQuantity);
    }
    // Only a break reaches this point. getResourceName expands the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
