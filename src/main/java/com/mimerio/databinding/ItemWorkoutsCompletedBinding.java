/*
 * Binds item_workouts_completed, whose LinearLayout root contains one RecyclerView. bind needs
 * only that RecyclerView to be present. The root is cast into llWorkoutsComplete and also kept as
 * rootView, so both fields refer to one view. The inflate overloads build the tree first and can
 * add it to a parent.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemWorkoutsCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWorkoutsComplete;

  @NonNull
  public final RecyclerView rvHomeCal;

  private ItemWorkoutsCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWorkoutsComplete, @NonNull RecyclerView rvHomeCal) {
    this.rootView = rootView;
    this.llWorkoutsComplete = llWorkoutsComplete;
    this.rvHomeCal = rvHomeCal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutsCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below
    // when requested.
    View root = inflater.inflate(R.layout.item_workouts_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutsCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup can fail, so a break always leaves id equal to R.id.rvHomeCal; the
    // assignment before that check is what lets id be read after the block.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before rvHomeCal is searched.
      LinearLayout llWorkoutsComplete = (LinearLayout) rootView;

      id = R.id.rvHomeCal;
      RecyclerView rvHomeCal = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeCal == null) {
        break missingId;
      }

      return new ItemWorkoutsCompletedBinding((LinearLayout) rootView, llWorkoutsComplete,
          rvHomeCal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
