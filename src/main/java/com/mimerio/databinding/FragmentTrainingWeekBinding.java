/*
 * Wraps the training-week layout, a LinearLayout root holding one RecyclerView, in an object with
 * typed references. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks the one required child and builds the only kind of instance through the private
 * constructor. If the child is missing, bind throws a NullPointerException that names its
 * resource.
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

public final class FragmentTrainingWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root. bind casts it instead of searching, because
   * findChildViewById looks only among the root's children.
   */
  @NonNull
  public final LinearLayout llTrainingWeek;

  @NonNull
  public final RecyclerView rvTrainingWeek;

  private FragmentTrainingWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainingWeek, @NonNull RecyclerView rvTrainingWeek) {
    this.rootView = rootView;
    this.llTrainingWeek = llTrainingWeek;
    this.rvTrainingWeek = rvTrainingWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater use the parent's layout params,
    // while the attaching happens just below. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_training_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // No id is set before this cast. A root that is not a LinearLayout therefore throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llTrainingWeek = (LinearLayout) rootView;

      id = R.id.rvTrainingWeek;
      RecyclerView rvTrainingWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainingWeek == null) {
        break missingId;
      }

      return new FragmentTrainingWeekBinding((LinearLayout) rootView, llTrainingWeek,
          rvTrainingWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
