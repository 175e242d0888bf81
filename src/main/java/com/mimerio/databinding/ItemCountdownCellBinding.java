/*
 * Binds one countdown card item: a CardView root holding a ConstraintLayout with a day holder row
 * and two labels. inflate feeds the inflated root to bind, which finds the four children by id.
 * bind returns a binding only when all four are present; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for item_countdown_cell, one check-in card of the home countdown row; the root CardView
 * has no id of its own.
 */
public final class ItemCountdownCellBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot. bind casts the root to CardView, so any other root
   * type fails.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Inner container of the card, found by id below the root.
   */
  @NonNull
  public final ConstraintLayout clCheckinCard;

  @NonNull
  public final LinearLayout llDayHolder;

  @NonNull
  public final TextView tvCheckinInfo;

  @NonNull
  public final TextView tvDaysNum;

  private ItemCountdownCellBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clCheckinCard, @NonNull LinearLayout llDayHolder,
      @NonNull TextView tvCheckinInfo, @NonNull TextView tvDaysNum) {
    this.rootView = rootView;
    this.clCheckinCard = clCheckinCard;
    this.llDayHolder = llDayHolder;
    this.tvCheckinInfo = tvCheckinInfo;
    this.tvDaysNum = tvDaysNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into layout params; the
   * three-argument form supplies them.
   */
  @NonNull
  public static ItemCountdownCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountdownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so the root gets the RecyclerView layout params the adapter
    // resizes.
    View root = inflater.inflate(R.layout.item_countdown_cell, parent, false);
    // The root is attached here only on request, and with attachToParent true the parent must not
    // be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an already inflated item view, provided it has all four ids.
   */
  @NonNull
  public static ItemCountdownCellBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.clCheckinCard;
      ConstraintLayout clCheckinCard = ViewBindings.findChildViewById(rootView, id);
      if (clCheckinCard == null) {
        break missingId;
      }

      id = R.id.llDayHolder;
      LinearLayout llDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (llDayHolder == null) {
        break missingId;
      }

      id = R.id.tvCheckinInfo;
      TextView tvCheckinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinInfo == null) {
        break missingId;
      }

      id = R.id.tvDaysNum;
      TextView tvDaysNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysNum == null) {
        break missingId;
      }

      // Every child was found, so the constructor receives only non-null views.
      return new ItemCountdownCellBinding((CardView) rootView, clCheckinCard, llDayHolder,
          tvCheckinInfo, tvDaysNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
