/*
 * Binds the meal_ingredient layout: two text views and an image view under a ConstraintLayout root
 * that is also exposed as relativeLayout3. inflate always routes through bind, which resolves the
 * three children by id and throws on the first one absent.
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

public final class MealIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView tvIgName;

  @NonNull
  public final TextView tvIgQuantity;

  @NonNull
  public final ImageView vSeparator;

  private MealIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView tvIgName,
      @NonNull TextView tvIgQuantity, @NonNull ImageView vSeparator) {
    this.rootView = rootView;
    this.relativeLayout3 = relativeLayout3;
    this.tvIgName = tvIgName;
    this.tvIgQuantity = tvIgQuantity;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached unless attachToParent is true, in which case parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.meal_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealIngredientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // relativeLayout3 is the root cast directly, and because this happens first, a root of
      // another type throws ClassCastException before any id is checked.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a break always carries the id of the view that was
      // just not found.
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

      return new MealIngredientBinding((ConstraintLayout) rootView, relativeLayout3, tvIgName,
          tvIgQuantity, vSeparator);
    }
    // For example, if vSeparator is absent, tvIgName and tvIgQuantity pass, the break fires with
    // id equal to R.id.vSeparator, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
