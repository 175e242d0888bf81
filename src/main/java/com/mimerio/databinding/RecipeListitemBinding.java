/*
 * Binds the recipe_listitem card: a CardView root with a like image, a recipe image and a recipe
 * name text. inflate loads the layout and hands its root to bind. bind resolves the children by ID
 * in the order like, image, name, and takes the card itself as llRecipeItem. It builds the
 * instance only if none of them is missing.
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

public final class RecipeListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRecipeImage;

  /**
   * The CardView root itself, the same object getRoot() returns. It is never looked up by ID.
   */
  @NonNull
  public final CardView llRecipeItem;

  @NonNull
  public final TextView tvRecipeName;

  private RecipeListitemBinding(@NonNull CardView rootView, @NonNull ImageView ivLike,
      @NonNull ImageView ivRecipeImage, @NonNull CardView llRecipeItem,
      @NonNull TextView tvRecipeName) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivRecipeImage = ivRecipeImage;
    this.llRecipeItem = llRecipeItem;
    this.tvRecipeName = tvRecipeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only shapes the layout params. The row is attached by the
    // addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.recipe_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivRecipeImage;
      ImageView ivRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeImage == null) {
        break missingId;
      }

      // This cast comes after the two image lookups, so if either image is missing the missing-ID
      // error is thrown before the root type is checked.
      CardView llRecipeItem = (CardView) rootView;

      id = R.id.tvRecipeName;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      return new RecipeListitemBinding((CardView) rootView, ivLike, ivRecipeImage, llRecipeItem,
          tvRecipeName);
    }
    // Reached only through a break, with id left on the first missing view. For example, absent
    // ivLike and tvRecipeName give a message naming only ivLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
