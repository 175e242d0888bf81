/*
 * Binds a single-line list row whose root is a ConstraintLayout. inflate loads the row layout and
 * hands the view to bind. bind looks up the chevron image, the name text and the separator image
 * by ID and stores them in final fields, and also exposes the root itself as relativeLayout3. The
 * lookups run in a fixed order, and the first missing view stops binding with an exception that
 * names its resource.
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

public final class SinglelineListitemMarginedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView tvIgName;

  @NonNull
  public final ImageView vSeparator;

  private SinglelineListitemMarginedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ConstraintLayout relativeLayout3,
      @NonNull TextView tvIgName, @NonNull ImageView vSeparator) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.relativeLayout3 = relativeLayout3;
    this.tvIgName = tvIgName;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglelineListitemMarginedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglelineListitemMarginedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters and inflate
    // returns the row itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.singleline_listitem_margined, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglelineListitemMarginedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found. For
    // example, if tvIgName is absent, id is R.id.tvIgName and the message names that resource.
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // The root plays the role of relativeLayout3, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.tvIgName;
      TextView tvIgName = ViewBindings.findChildViewById(rootView, id);
      if (tvIgName == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      ImageView vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new SinglelineListitemMarginedBinding((ConstraintLayout) rootView, ivChevron,
          relativeLayout3, tvIgName, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
