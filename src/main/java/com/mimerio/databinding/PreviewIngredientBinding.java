/*
 * Holds typed references into the preview_ingredient row: its ConstraintLayout root, an ingredient
 * name text, and an image used as a separator. inflate loads the layout and hands the root to
 * bind. bind looks up both children by ID and builds the instance only when both are present.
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

public final class PreviewIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the ConstraintLayout root, the same object getRoot() returns, taken by a cast in bind
   * rather than an ID lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView tvIgName;

  /**
   * Declared as an ImageView, so the view with this ID in the layout must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView vSeparator;

  private PreviewIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView tvIgName,
      @NonNull ImageView vSeparator) {
    this.rootView = rootView;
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
  public static PreviewIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row, and parent only shapes the layout params.
    // Attaching is left to addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.preview_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewIngredientBinding bind(@NonNull View rootView) {
    ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. tvIgName is checked
    // first, so it is the one reported when vSeparator is absent too.
    missingId: {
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

      return new PreviewIngredientBinding((ConstraintLayout) rootView, relativeLayout3, tvIgName,
          vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
