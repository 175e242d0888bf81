/*
 * Binds the item_training_heading layout, whose RelativeLayout root holds an image view and a
 * heading text view. The inflate overloads build the view tree and pass it to bind. bind finds
 * both children by ID, throws if either is absent, and wraps the views in an instance whose fields
 * never change. llTrainingHeading and rootView end up as the same object.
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

public final class ItemTrainingHeadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbExerciseComplete;

  @NonNull
  public final RelativeLayout llTrainingHeading;

  @NonNull
  public final TextView tvHeading;

  private ItemTrainingHeadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbExerciseComplete, @NonNull RelativeLayout llTrainingHeading,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.cbExerciseComplete = cbExerciseComplete;
    this.llTrainingHeading = llTrainingHeading;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment happens explicitly
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingHeadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the last ID tried: cbExerciseComplete if the image view is missing,
    // tvHeading if only the text view is.
    missingId: {
      id = R.id.cbExerciseComplete;
      ImageView cbExerciseComplete = ViewBindings.findChildViewById(rootView, id);
      if (cbExerciseComplete == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException after the image lookup has already passed.
      RelativeLayout llTrainingHeading = (RelativeLayout) rootView;

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ItemTrainingHeadingBinding((RelativeLayout) rootView, cbExerciseComplete,
          llTrainingHeading, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
