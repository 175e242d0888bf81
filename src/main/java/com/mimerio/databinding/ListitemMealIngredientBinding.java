/*
 * Binds listitem_meal_ingredient, a RelativeLayout root with two text views and two image views.
 * bind looks up ivDislike, casts the root into relativeLayout3, then looks up tvIgName,
 * tvIgQuantity and vSeparator, stopping with a NullPointerException at the first one absent. The
 * root is stored as both rootView and relativeLayout3.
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

public final class ListitemMealIngredientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView tvIgName;

  @NonNull
  public final TextView tvIgQuantity;

  /**
   * Typed ImageView, so a view of another class with this ID makes bind fail with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageView vSeparator;

  private ListitemMealIngredientBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDislike, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView tvIgName, @NonNull TextView tvIgQuantity, @NonNull ImageView vSeparator) {
    this.rootView = rootView;
    this.ivDislike = ivDislike;
    this.relativeLayout3 = relativeLayout3;
    this.tvIgName = tvIgName;
    this.tvIgQuantity = tvIgQuantity;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMealIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMealIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_meal_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMealIngredientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order written, so when several views are missing only the first, for
    // example ivDislike, is named.
    missingId: {
      id = R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      // The cast sits after the ivDislike check, so a missing ivDislike is reported before a wrong
      // root type would be.
      RelativeLayout relativeLayout3 = (RelativeLayout) rootView;

      id = R.id.tvIgName;
      TextView tvIgName = ViewBindings.findChildViewById(rootView, id);
      if (tvIgName == null) {
        break missingId;
      }

      id = R.id.tvIgQuantity;
      TextView tvIgQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvIgQuantity == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      ImageView vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ListitemMealIngredientBinding((RelativeLayout) rootView, ivDislike,
          relativeLayout3, tvIgName, tvIgQuantity, vSeparator);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
