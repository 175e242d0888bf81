/*
 * Binds the mealplan_listitem layout: a CardView root, also exposed as llTrainingItem, plus one
 * tvName text view found by id. Either inflate overload ends in bind, which throws naming tvName
 * if that child is absent.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class MealplanListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView llTrainingItem;

  @NonNull
  public final TextView tvName;

  private MealplanListitemBinding(@NonNull CardView rootView, @NonNull CardView llTrainingItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llTrainingItem = llTrainingItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealplanListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealplanListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mealplan_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealplanListitemBinding bind(@NonNull View rootView) {
    // The root is cast before the labeled block, so a root that is not a CardView throws
    // ClassCastException before tvName is ever looked up.
    CardView llTrainingItem = (CardView) rootView;

    int id;
    missingId: {
      // tvName is the only child lookup, so it is the only id the missing-view error can report.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // llTrainingItem and rootView hold the same CardView.
      return new MealplanListitemBinding((CardView) rootView, llTrainingItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
