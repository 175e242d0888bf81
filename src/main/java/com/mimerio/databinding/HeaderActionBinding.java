/*
 * Binds the header_action layout to typed fields: a CardView header with a back icon, a title and
 * a Button as its action. The inflate overloads inflate the layout and hand it to bind. bind finds
 * each child by id and throws a NullPointerException that names the first one missing.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class HeaderActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button headerAction;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same CardView object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final CardView llHeader;

  @NonNull
  public final TextView tvHeader;

  private HeaderActionBinding(@NonNull CardView rootView, @NonNull Button headerAction,
      @NonNull ImageView ivBack, @NonNull CardView llHeader, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.headerAction = headerAction;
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
  public static HeaderActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the root by hand, so bind receives the
    // layout root rather than the parent; if attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.header_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    missingId: {
      id = R.id.headerAction;
      Button headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root is this view. id still holds
      // R.id.ivBack, but it is reassigned before the next break can happen.
      CardView llHeader = (CardView) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new HeaderActionBinding((CardView) rootView, headerAction, ivBack, llHeader, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
