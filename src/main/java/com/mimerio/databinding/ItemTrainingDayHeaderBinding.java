/*
 * Holds typed references to the views of the item_training_day_header layout, whose root is a
 * LinearLayout containing four LinearLayout groups, eight text views and three separator views.
 * Either inflate overload creates the view tree and passes it to bind. bind looks up each required
 * child by ID, stops at the first one absent, and otherwise hands every view to the private
 * constructor. The root is stored both as rootView and as llTrainingDayHeader, so those two fields
 * always point to the same object, and no field changes after construction.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemTrainingDayHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as
   * llTrainingDayHeader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalorie;

  @NonNull
  public final LinearLayout llFat;

  @NonNull
  public final LinearLayout llFibre;

  @NonNull
  public final LinearLayout llProtein;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it aliases
   * rootView.
   */
  @NonNull
  public final LinearLayout llTrainingDayHeader;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvCalorieVal;

  @NonNull
  public final TextView tvFatUnit;

  @NonNull
  public final TextView tvFatVal;

  @NonNull
  public final TextView tvFibreUnit;

  @NonNull
  public final TextView tvFibreVal;

  @NonNull
  public final TextView tvProteinUnit;

  @NonNull
  public final TextView tvProteinVal;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated.
   */
  private ItemTrainingDayHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCalorie,
      @NonNull LinearLayout llFat, @NonNull LinearLayout llFibre, @NonNull LinearLayout llProtein,
      @NonNull LinearLayout llTrainingDayHeader, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvCalorieVal, @NonNull TextView tvFatUnit, @NonNull TextView tvFatVal,
      @NonNull TextView tvFibreUnit, @NonNull TextView tvFibreVal, @NonNull TextView tvProteinUnit,
      @NonNull TextView tvProteinVal, @NonNull View vSeparator1, @NonNull View vSeparator2,
      @NonNull View vSeparator3) {
    this.rootView = rootView;
    this.llCalorie = llCalorie;
    this.llFat = llFat;
    this.llFibre = llFibre;
    this.llProtein = llProtein;
    this.llTrainingDayHeader = llTrainingDayHeader;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCalorieVal = tvCalorieVal;
    this.tvFatUnit = tvFatUnit;
    this.tvFatVal = tvFatVal;
    this.tvFibreUnit = tvFibreUnit;
    this.tvFibreVal = tvFibreVal;
    this.tvProteinUnit = tvProteinUnit;
    this.tvProteinVal = tvProteinVal;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * no parent is touched on this path.
   */
  @NonNull
  public static ItemTrainingDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the check below; if attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_training_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the inflated root of item_training_day_header; children are looked up
   * among rootView's descendants in the order written, and the first missing one ends the search.
   */
  @NonNull
  public static ItemTrainingDayHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, which
    // the code after the block turns into a message. For example, if tvFatUnit is absent, the four
    // layouts and the two calorie views pass, the break comes with id equal to R.id.tvFatUnit, and
    // the message ends with that ID's resource name in the form package:id/tvFatUnit.
    missingId: {
      id = R.id.llCalorie;
      LinearLayout llCalorie = ViewBindings.findChildViewById(rootView, id);
      if (llCalorie == null) {
        break missingId;
      }

      id = R.id.llFat;
      LinearLayout llFat = ViewBindings.findChildViewById(rootView, id);
      if (llFat == null) {
        break missingId;
      }

      id = R.id.llFibre;
      LinearLayout llFibre = ViewBindings.findChildViewById(rootView, id);
      if (llFibre == null) {
        break missingId;
      }

      id = R.id.llProtein;
      LinearLayout llProtein = ViewBindings.findChildViewById(rootView, id);
      if (llProtein == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; by this point the
      // four LinearLayout lookups above have already succeeded.
      LinearLayout llTrainingDayHeader = (LinearLayout) rootView;

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvCalorieVal;
      TextView tvCalorieVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieVal == null) {
        break missingId;
      }

      id = R.id.tvFatUnit;
      TextView tvFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFatUnit == null) {
        break missingId;
      }

      id = R.id.tvFatVal;
      TextView tvFatVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFatVal == null) {
        break missingId;
      }

      id = R.id.tvFibreUnit;
      TextView tvFibreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFibreUnit == null) {
        break missingId;
      }

      id = R.id.tvFibreVal;
      TextView tvFibreVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFibreVal == null) {
        break missingId;
      }

      id = R.id.tvProteinUnit;
      TextView tvProteinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinUnit == null) {
        break missingId;
      }

      id = R.id.tvProteinVal;
      TextView tvProteinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinVal == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.vSeparator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      return new ItemTrainingDayHeaderBinding((LinearLayout) rootView, llCalorie, llFat, llFibre,
          llProtein, llTrainingDayHeader, tvCalorieUnit, tvCalorieVal, tvFatUnit, tvFatVal,
          tvFibreUnit, tvFibreVal, tvProteinUnit, tvProteinVal, vSeparator1, vSeparator2,
          vSeparator3);
    }
    // Reached only through a break, so id is always assigned here; getResourceName turns the
    // numeric ID into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
