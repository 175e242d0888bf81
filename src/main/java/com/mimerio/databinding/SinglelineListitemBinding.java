/*
 * Binds the singleline_listitem row: a ConstraintLayout root with a chevron image, a name text and
 * an image used as a separator. inflate loads the layout and passes the root to bind. bind looks
 * up the chevron, takes the root as relativeLayout3, then looks up the name and the separator. It
 * creates the instance only if every lookup succeeded.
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

public final class SinglelineListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  /**
   * This is the ConstraintLayout root itself, cast in bind, and the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView tvIgName;

  /**
   * Declared as an ImageView, so the layout view with this ID must be an image or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView vSeparator;

  private SinglelineListitemBinding(@NonNull ConstraintLayout rootView,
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
  public static SinglelineListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglelineListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, and parent only supplies layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.singleline_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglelineListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id on the missing view. For
      // example, a row lacking ivChevron is reported as missing ivChevron, and nothing after it is
      // searched.
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // Reached only after the chevron was found. A root of another type fails here with
      // ClassCastException.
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

      return new SinglelineListitemBinding((ConstraintLayout) rootView, ivChevron, relativeLayout3,
          tvIgName, vSeparator);
    }
    // Only a break reaches this point. The full resource name of the missing view goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
