/*
 * Binds a weekly training card with a completion image, a day name and an exercise name under a
 * CardView root, which doubles as llTrainingItem. inflate loads the layout unattached, adds it to
 * the parent only on request, then calls bind. bind looks up the three children by ID in the order
 * ivIsCompleted, tvDayName, tvExName and builds the binding from them.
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

public final class TrainingWeekListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIsCompleted;

  @NonNull
  public final CardView llTrainingItem;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvExName;

  private TrainingWeekListitemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivIsCompleted, @NonNull CardView llTrainingItem,
      @NonNull TextView tvDayName, @NonNull TextView tvExName) {
    this.rootView = rootView;
    this.ivIsCompleted = ivIsCompleted;
    this.llTrainingItem = llTrainingItem;
    this.tvDayName = tvDayName;
    this.tvExName = tvExName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingWeekListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingWeekListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the card root; attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.training_week_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingWeekListitemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the error
    // path; reaching the return means every required child was found.
    missingId: {
      id = R.id.ivIsCompleted;
      ImageView ivIsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivIsCompleted == null) {
        break missingId;
      }

      CardView llTrainingItem = (CardView) rootView;

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvExName;
      TextView tvExName = ViewBindings.findChildViewById(rootView, id);
      if (tvExName == null) {
        break missingId;
      }

      return new TrainingWeekListitemBinding((CardView) rootView, ivIsCompleted, llTrainingItem,
          tvDayName, tvExName);
    }
    // getResourceName turns the failing id into its resource name for the message; a missing
    // exercise name, for example, yields the name of R.id.tvExName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
