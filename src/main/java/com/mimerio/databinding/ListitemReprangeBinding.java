/*
 * Holds the views of the listitem_reprange layout: a chevron image and three text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child in
 * declaration order and throws on the first absent id.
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

public final class ListitemReprangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ConstraintLayout llRepRange;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvReps;

  @NonNull
  public final TextView tvWeight;

  private ListitemReprangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChevron,
      @NonNull ConstraintLayout llRepRange, @NonNull TextView tvHistory,
      @NonNull TextView tvReps, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.llRepRange = llRepRange;
    this.tvHistory = tvHistory;
    this.tvReps = tvReps;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemReprangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemReprangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater pick suitable layout params, but attaching happens only through
    // addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.listitem_reprange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemReprangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // llRepRange is the root itself rather than a child, so it needs no lookup and refers to the
      // same object as rootView.
      ConstraintLayout llRepRange = (ConstraintLayout) rootView;

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvReps;
      TextView tvReps = ViewBindings.findChildViewById(rootView, id);
      if (tvReps == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reaching this cast means the llRepRange cast already succeeded, so a root that is not a
      // ConstraintLayout has thrown ClassCastException before this point.
      return new ListitemReprangeBinding((ConstraintLayout) rootView, ivChevron, llRepRange,
          tvHistory, tvReps, tvWeight);
    }
    // For example, a layout without tvReps passes the first two checks and ends here with id equal
    // to R.id.tvReps, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
