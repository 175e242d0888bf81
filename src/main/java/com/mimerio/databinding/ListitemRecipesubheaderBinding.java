/*
 * Gives typed access to the two text views of the listitem_recipesubheader layout. Both inflate
 * overloads inflate that layout and finish in bind, while a caller holding an already inflated
 * root calls bind directly; bind either returns a binding whose fields never change or throws
 * naming the first id it could not find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ListitemRecipesubheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvSelectedTag;

  private ListitemRecipesubheaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInstruction, @NonNull TextView tvSelectedTag) {
    this.rootView = rootView;
    this.tvInstruction = tvInstruction;
    this.tvSelectedTag = tvSelectedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRecipesubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRecipesubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only informs the inflater and nothing is
    // added when attachToParent is false.
    View root = inflater.inflate(R.layout.listitem_recipesubheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRecipesubheaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing id, which
    // the code after the block reports.
    missingId: {
      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvSelectedTag;
      TextView tvSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTag == null) {
        break missingId;
      }

      return new ListitemRecipesubheaderBinding((RelativeLayout) rootView, tvInstruction,
          tvSelectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
