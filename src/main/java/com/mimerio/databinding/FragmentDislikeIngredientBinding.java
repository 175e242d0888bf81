/*
 * Wraps the fragment_dislike_ingredient layout, exposing an included header, a RecyclerView, an
 * empty-state TextView and the root LinearLayout. inflate builds the layout and hands its root to
 * bind. bind resolves the children in order and stops at the first absent ID, throwing with that
 * ID's resource name. llDislikeIngredient and getRoot return the same object.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentDislikeIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding dislikeHeader;

  @NonNull
  public final LinearLayout llDislikeIngredient;

  @NonNull
  public final RecyclerView rvIngredients;

  @NonNull
  public final TextView tvEmpty;

  private FragmentDislikeIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding dislikeHeader, @NonNull LinearLayout llDislikeIngredient,
      @NonNull RecyclerView rvIngredients, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.dislikeHeader = dislikeHeader;
    this.llDislikeIngredient = llDislikeIngredient;
    this.rvIngredients = rvIngredients;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDislikeIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDislikeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually only when asked; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dislike_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDislikeIngredientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dislikeHeader;
      View dislikeHeader = ViewBindings.findChildViewById(rootView, id);
      if (dislikeHeader == null) {
        break missingId;
      }
      // Wraps the found header view so the constructor receives a binding instead of a raw view.
      HeaderBinding binding_dislikeHeader = HeaderBinding.bind(dislikeHeader);

      // No lookup is made here because this field is the root itself. If the root is not a
      // LinearLayout, the cast throws before rvIngredients is checked.
      LinearLayout llDislikeIngredient = (LinearLayout) rootView;

      id = R.id.rvIngredients;
      RecyclerView rvIngredients = ViewBindings.findChildViewById(rootView, id);
      if (rvIngredients == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as llDislikeIngredient.
      return new FragmentDislikeIngredientBinding((LinearLayout) rootView,
          binding_dislikeHeader, llDislikeIngredient, rvIngredients, tvEmpty);
    }
    // id holds the last ID tried, so for example a missing tvEmpty is reported by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
