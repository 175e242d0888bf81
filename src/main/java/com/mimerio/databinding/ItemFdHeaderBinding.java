/*
 * Binds the food diary header: back and calendar icons, date and meal name labels, a
 * CircularProgressView for calories with its remaining label, and carb, fat and protein labels.
 * The layout is inflated unattached, and bind looks up each child by id, throwing a
 * NullPointerException that names the first missing one. The private constructor stores the nine
 * views plus the root. Because bind takes any View, it works the same on a standalone inflation
 * and on the root of an include found by another binding.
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
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * Binding for item_fd_header, the food diary header: date row, calorie ring with its labels, and
 * the three macro labels. FragmentFdBinding binds it through its mealPlanHeader include, whose id
 * replaces the root id, so the root is never looked up by id.
 */
public final class ItemFdHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the header's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Calorie ring. The field type ties the layout to CircularProgressView, and a view of another
   * class under this id fails bind with a ClassCastException.
   */
  @NonNull
  public final CircularProgressView cpvCalories;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextView tvCarbLbl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFatLbl;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvProteinLbl;

  @NonNull
  public final TextView tvRemainingLbl;

  private ItemFdHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView cpvCalories, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull TextView tvCarbLbl, @NonNull TextView tvDate,
      @NonNull TextView tvFatLbl, @NonNull TextView tvMealName, @NonNull TextView tvProteinLbl,
      @NonNull TextView tvRemainingLbl) {
    this.rootView = rootView;
    this.cpvCalories = cpvCalories;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.tvCarbLbl = tvCarbLbl;
    this.tvDate = tvDate;
    this.tvFatLbl = tvFatLbl;
    this.tvMealName = tvMealName;
    this.tvProteinLbl = tvProteinLbl;
    this.tvRemainingLbl = tvRemainingLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation with no parent and no attaching.
   */
  @NonNull
  public static ItemFdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fd_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, from cpvCalories first to tvRemainingLbl last. The first absent id
   * stops the search and is the only one reported.
   */
  @NonNull
  public static ItemFdHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // cpvCalories is the circular-progress-view library class.
      id = R.id.cpvCalories;
      CircularProgressView cpvCalories = ViewBindings.findChildViewById(rootView, id);
      if (cpvCalories == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tvCarbLbl;
      TextView tvCarbLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbLbl == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFatLbl;
      TextView tvFatLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFatLbl == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tvProteinLbl;
      TextView tvProteinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinLbl == null) {
        break missingId;
      }

      id = R.id.tvRemainingLbl;
      TextView tvRemainingLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLbl == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view.
      return new ItemFdHeaderBinding((LinearLayout) rootView, cpvCalories, ivBack, ivCalendar,
          tvCarbLbl, tvDate, tvFatLbl, tvMealName, tvProteinLbl, tvRemainingLbl);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
