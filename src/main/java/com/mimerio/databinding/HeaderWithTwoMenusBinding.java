/*
 * Binds the header_with_two_menus layout to typed fields: a CardView header with a back icon, a
 * title and two ImageView actions. inflate hands the freshly inflated root to bind. bind checks
 * headerAction, headerAction2, ivBack and tvHeader in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class HeaderWithTwoMenusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView headerAction;

  /**
   * The second action icon, looked up by its own id R.id.headerAction2; both icons are separate
   * views, and both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView headerAction2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView llHeader;

  @NonNull
  public final TextView tvHeader;

  private HeaderWithTwoMenusBinding(@NonNull CardView rootView, @NonNull ImageView headerAction,
      @NonNull ImageView headerAction2, @NonNull ImageView ivBack, @NonNull CardView llHeader,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.headerAction = headerAction;
    this.headerAction2 = headerAction2;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWithTwoMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithTwoMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards only when
    // attachToParent is true, so bind gets the header root. In that case parent must not be null.
    View root = inflater.inflate(R.layout.header_with_two_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithTwoMenusBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    missingId: {
      id = R.id.headerAction;
      ImageView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      // If both action icons are missing, only headerAction is reported, because bind stops at the
      // first gap.
      id = R.id.headerAction2;
      ImageView headerAction2 = ViewBindings.findChildViewById(rootView, id);
      if (headerAction2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root without a search, since the root is this view; a root of another type
      // throws ClassCastException.
      CardView llHeader = (CardView) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new HeaderWithTwoMenusBinding((CardView) rootView, headerAction, headerAction2, ivBack,
          llHeader, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
