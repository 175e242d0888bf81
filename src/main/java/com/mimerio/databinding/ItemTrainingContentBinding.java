/*
 * Binds the item_training_content layout, a RelativeLayout root with two images, two text views
 * and a separator view, to typed fields. The inflate methods inflate the layout and pass its root
 * to bind. bind resolves each of the five children by id in a fixed order and throws, naming the
 * first one absent. The root itself becomes rlTrainingContent, so that field and getRoot() are the
 * same object.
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

public final class ItemTrainingContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSwapped;

  @NonNull
  public final RelativeLayout rlTrainingContent;

  @NonNull
  public final TextView tvExName;

  @NonNull
  public final TextView tvStepsReps;

  @NonNull
  public final View vSeparator;

  private ItemTrainingContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSwapped, @NonNull RelativeLayout rlTrainingContent,
      @NonNull TextView tvExName, @NonNull TextView tvStepsReps, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSwapped = ivSwapped;
    this.rlTrainingContent = rlTrainingContent;
    this.tvExName = tvExName;
    this.tvStepsReps = tvStepsReps;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the layout root rather than parent; parent only
    // supplies layout params until the optional addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.item_training_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With ivPlay and ivSwapped present but tvStepsReps absent, tvExName resolves and id is set to
    // R.id.tvStepsReps. That lookup returns null, and the break skips vSeparator and the return.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSwapped;
      ImageView ivSwapped = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapped == null) {
        break missingId;
      }

      // Taken from the root by cast, so a root of another type throws ClassCastException before
      // tvExName is searched.
      RelativeLayout rlTrainingContent = (RelativeLayout) rootView;

      id = R.id.tvExName;
      TextView tvExName = ViewBindings.findChildViewById(rootView, id);
      if (tvExName == null) {
        break missingId;
      }

      id = R.id.tvStepsReps;
      TextView tvStepsReps = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsReps == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ItemTrainingContentBinding((RelativeLayout) rootView, ivPlay, ivSwapped,
          rlTrainingContent, tvExName, tvStepsReps, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
