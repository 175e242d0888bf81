/*
 * Binds the item_pbexdetail_header layout, a LinearLayout root with two images and five text
 * views, to typed final fields. Both inflate methods inflate the layout and pass its root to bind.
 * bind resolves each child by id and either builds the binding or throws, naming the first id it
 * could not find. The root fills both rootView and llPbExDetail, so the two fields are the same
 * object.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemPbexdetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReps;

  @NonNull
  public final ImageView ivWt;

  @NonNull
  public final LinearLayout llPbExDetail;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvMaxRepsValue;

  @NonNull
  public final TextView tvMaxWtUnit;

  @NonNull
  public final TextView tvMaxWtValue;

  @NonNull
  public final TextView tvRepsUnit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemPbexdetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReps,
      @NonNull ImageView ivWt, @NonNull LinearLayout llPbExDetail,
      @NonNull TextView tvExerciseName, @NonNull TextView tvMaxRepsValue,
      @NonNull TextView tvMaxWtUnit, @NonNull TextView tvMaxWtValue,
      @NonNull TextView tvRepsUnit) {
    this.rootView = rootView;
    this.ivReps = ivReps;
    this.ivWt = ivWt;
    this.llPbExDetail = llPbExDetail;
    this.tvExerciseName = tvExerciseName;
    this.tvMaxRepsValue = tvMaxRepsValue;
    this.tvMaxWtUnit = tvMaxWtUnit;
    this.tvMaxWtValue = tvMaxWtValue;
    this.tvRepsUnit = tvRepsUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPbexdetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbexdetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because true would make LayoutInflater return the
    // parent instead of the layout root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_pbexdetail_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbexdetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. If tvMaxWtUnit is
    // absent, the four earlier lookups resolve, id becomes R.id.tvMaxWtUnit and control jumps to
    // the throw.
    missingId: {
      id = R.id.ivReps;
      ImageView ivReps = ViewBindings.findChildViewById(rootView, id);
      if (ivReps == null) {
        break missingId;
      }

      id = R.id.ivWt;
      ImageView ivWt = ViewBindings.findChildViewById(rootView, id);
      if (ivWt == null) {
        break missingId;
      }

      // Not looked up: this is the root itself, cast without a check, so a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout llPbExDetail = (LinearLayout) rootView;

      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tvMaxRepsValue;
      TextView tvMaxRepsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRepsValue == null) {
        break missingId;
      }

      id = R.id.tvMaxWtUnit;
      TextView tvMaxWtUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWtUnit == null) {
        break missingId;
      }

      id = R.id.tvMaxWtValue;
      TextView tvMaxWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWtValue == null) {
        break missingId;
      }

      id = R.id.tvRepsUnit;
      TextView tvRepsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRepsUnit == null) {
        break missingId;
      }

      return new ItemPbexdetailHeaderBinding((LinearLayout) rootView, ivReps, ivWt, llPbExDetail,
          tvExerciseName, tvMaxRepsValue, tvMaxWtUnit, tvMaxWtValue, tvRepsUnit);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
