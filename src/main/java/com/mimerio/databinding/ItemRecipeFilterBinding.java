/*
 * Binds the item_recipe_filter layout, a RelativeLayout root with an ImageView and a TextView, to
 * typed fields. inflate produces the root, and bind resolves the two children by id, throwing with
 * the name of the first one absent. The root doubles as llTrainingHeading, so that field and
 * getRoot() return the same view.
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

public final class ItemRecipeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbTagSelected;

  @NonNull
  public final RelativeLayout llTrainingHeading;

  @NonNull
  public final TextView tvFilterName;

  private ItemRecipeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbTagSelected, @NonNull RelativeLayout llTrainingHeading,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.cbTagSelected = cbTagSelected;
    this.llTrainingHeading = llTrainingHeading;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind expects;
    // attaching happens separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recipe_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so a break reports the right view. With cbTagSelected missing,
    // id is still R.id.cbTagSelected and tvFilterName is never searched.
    missingId: {
      id = R.id.cbTagSelected;
      ImageView cbTagSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbTagSelected == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root of another type throws
      // ClassCastException.
      RelativeLayout llTrainingHeading = (RelativeLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemRecipeFilterBinding((RelativeLayout) rootView, cbTagSelected,
          llTrainingHeading, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
