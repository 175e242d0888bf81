/*
 * Binds the habit-complete layout to typed fields: three images, one text view, and a
 * ConstraintLayout that is the root itself. inflate creates the tree and delegates to bind. bind
 * checks four child IDs in order and throws a NullPointerException naming the first one that is
 * missing. After construction the fields never change.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentHabitCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Is the same object as rootView and getRoot(), because bind fills it by casting the root rather
   * than by looking it up.
   */
  @NonNull
  public final ConstraintLayout clCongratulations;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final TextView tvWCInfo;

  private FragmentHabitCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCongratulations, @NonNull ImageView ivLayer,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNextArrow, @NonNull TextView tvWCInfo) {
    this.rootView = rootView;
    this.clCongratulations = clCongratulations;
    this.ivLayer = ivLayer;
    this.ivLogo = ivLogo;
    this.ivNextArrow = ivNextArrow;
    this.tvWCInfo = tvWCInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the explicit addView does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_habit_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root view carries the clCongratulations ID, so it is cast instead of searched for. A
      // root that is not a ConstraintLayout throws a ClassCastException here, before any ID check
      // runs.
      ConstraintLayout clCongratulations = (ConstraintLayout) rootView;

      id = R.id.ivLayer;
      ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivNextArrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.tvWCInfo;
      TextView tvWCInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWCInfo == null) {
        break missingId;
      }

      return new FragmentHabitCompleteBinding((ConstraintLayout) rootView, clCongratulations, ivLayer,
          ivLogo, ivNextArrow, tvWCInfo);
    }
    // id still holds the ID whose lookup returned null, so this message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
