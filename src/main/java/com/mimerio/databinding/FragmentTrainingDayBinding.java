/*
 * Binds the fragment_training_day layout, whose root is a NestedScrollView, to typed fields for
 * two buttons, a ConstraintLayout and a RecyclerView. inflate creates the tree, and bind checks
 * each child by ID in alphabetical order. bind builds the binding only when all are found and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentTrainingDayBinding implements ViewBinding {
  /**
   * This is the same object as nestedScrollView. getRoot and that field return one instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnTrainingNotes;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout rlTrainingDay;

  @NonNull
  public final RecyclerView rvTrainingDay;

  /**
   * Only bind calls this constructor. Its parameters follow the same order as bind's final call,
   * so both must change together.
   */
  private FragmentTrainingDayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnComplete, @NonNull Button btnTrainingNotes,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rlTrainingDay,
      @NonNull RecyclerView rvTrainingDay) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnTrainingNotes = btnTrainingNotes;
    this.nestedScrollView = nestedScrollView;
    this.rlTrainingDay = rlTrainingDay;
    this.rvTrainingDay = rvTrainingDay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view while still using parent for layout params.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the throw below, carrying the ID it tried. For
    // example, a layout lacking btnTrainingNotes gives a message naming btnTrainingNotes, and
    // rlTrainingDay and rvTrainingDay are never searched.
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnTrainingNotes;
      Button btnTrainingNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingNotes == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among
      // rootView's children. A different root type throws ClassCastException instead of the
      // message below.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rlTrainingDay;
      ConstraintLayout rlTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainingDay == null) {
        break missingId;
      }

      id = R.id.rvTrainingDay;
      RecyclerView rvTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainingDay == null) {
        break missingId;
      }

      return new FragmentTrainingDayBinding((NestedScrollView) rootView, btnComplete,
          btnTrainingNotes, nestedScrollView, rlTrainingDay, rvTrainingDay);
    }
    // The message uses the resource name rather than the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
