/*
 * Binds a training list card whose root is a CardView. inflate loads the card unattached, adds it
 * to the parent only on request, and passes it to bind. bind finds the completion image and the
 * name text by ID and exposes the card root also as llTrainingItem. It throws a
 * NullPointerException naming the first child resource it cannot find.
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

public final class TrainingTabListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIsCompleted;

  @NonNull
  public final CardView llTrainingItem;

  @NonNull
  public final TextView tvName;

  private TrainingTabListitemBinding(@NonNull CardView rootView, @NonNull ImageView ivIsCompleted,
      @NonNull CardView llTrainingItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIsCompleted = ivIsCompleted;
    this.llTrainingItem = llTrainingItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingTabListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingTabListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the card itself; when attachToParent is true the
    // card is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.training_tab_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingTabListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIsCompleted;
      ImageView ivIsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivIsCompleted == null) {
        break missingId;
      }

      // llTrainingItem is the same object as the root, obtained by a cast instead of a lookup.
      CardView llTrainingItem = (CardView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TrainingTabListitemBinding((CardView) rootView, ivIsCompleted, llTrainingItem, tvName);
    }
    // id still holds the last ID tried, so the message names the missing view. For example, it
    // names R.id.tvName when only the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
