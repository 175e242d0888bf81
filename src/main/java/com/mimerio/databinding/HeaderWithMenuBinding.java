/*
 * Binds the header_with_menu layout to typed fields: a CardView root holding a back icon, a title
 * and an ImageView menu action. Besides standalone inflation through inflate,
 * FragmentWeeklyHabitBinding calls bind on its included header view. So a missing child here also
 * surfaces as a NullPointerException while that fragment layout is being bound.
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

public final class HeaderWithMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An ImageView here, unlike the TextView or Button that the header and header_action bindings
   * use for the same id.
   */
  @NonNull
  public final ImageView headerAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView llHeader;

  @NonNull
  public final TextView tvHeader;

  private HeaderWithMenuBinding(@NonNull CardView rootView, @NonNull ImageView headerAction,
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
  public static HeaderWithMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, so bind always sees the header
    // root and never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_with_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    missingId: {
      id = R.id.headerAction;
      ImageView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root carries this id, so it is cast instead of searched for; a root that is not a
      // CardView throws ClassCastException.
      CardView llHeader = (CardView) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new HeaderWithMenuBinding((CardView) rootView, headerAction, ivBack, llHeader,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
