/*
 * Gives typed, final references to the views of the item_home_stats layout so callers can read and
 * update them without looking each one up. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up every required child by its ID, then either
 * hands them all to the private constructor or throws at the first one that is absent. Only bind
 * calls the constructor, so every instance holds a complete set of views. The root LinearLayout is
 * stored twice, as rootView and as llStats, and both refer to the same object.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemHomeStatsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout,
   * so a root of any other type fails with a ClassCastException before any child lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTrackPB;

  @NonNull
  public final Button btnWeighIn;

  @NonNull
  public final ImageView ivCurrenttWt;

  @NonNull
  public final ImageView ivGoalWt;

  @NonNull
  public final ImageView ivProgressWt;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivSeparator1;

  @NonNull
  public final ImageView ivSeparator2;

  @NonNull
  public final ImageView ivSeparator3;

  @NonNull
  public final ImageView ivStartWt;

  /**
   * Same object as rootView, because bind takes it from the root by a cast rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final ProgressBar pbHomeStat;

  @NonNull
  public final TextView tvCurrentWtValue;

  @NonNull
  public final TextView tvGoalWtValue;

  @NonNull
  public final TextView tvProgressVal;

  @NonNull
  public final TextView tvProgressWtValue;

  @NonNull
  public final TextView tvStartWtValue;

  private ItemHomeStatsBinding(@NonNull LinearLayout rootView, @NonNull Button btnTrackPB,
      @NonNull Button btnWeighIn, @NonNull ImageView ivCurrenttWt, @NonNull ImageView ivGoalWt,
      @NonNull ImageView ivProgressWt, @NonNull ImageView ivSeparator,
      @NonNull ImageView ivSeparator1, @NonNull ImageView ivSeparator2,
      @NonNull ImageView ivSeparator3, @NonNull ImageView ivStartWt, @NonNull LinearLayout llStats,
      @NonNull ProgressBar pbHomeStat, @NonNull TextView tvCurrentWtValue,
      @NonNull TextView tvGoalWtValue, @NonNull TextView tvProgressVal,
      @NonNull TextView tvProgressWtValue, @NonNull TextView tvStartWtValue) {
    this.rootView = rootView;
    this.btnTrackPB = btnTrackPB;
    this.btnWeighIn = btnWeighIn;
    this.ivCurrenttWt = ivCurrenttWt;
    this.ivGoalWt = ivGoalWt;
    this.ivProgressWt = ivProgressWt;
    this.ivSeparator = ivSeparator;
    this.ivSeparator1 = ivSeparator1;
    this.ivSeparator2 = ivSeparator2;
    this.ivSeparator3 = ivSeparator3;
    this.ivStartWt = ivStartWt;
    this.llStats = llStats;
    this.pbHomeStat = pbHomeStat;
    this.tvCurrentWtValue = tvCurrentWtValue;
    this.tvGoalWtValue = tvGoalWtValue;
    this.tvProgressVal = tvProgressVal;
    this.tvProgressWtValue = tvProgressWtValue;
    this.tvStartWtValue = tvStartWtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere. The caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters for the root. Attachment is kept false here so
    // inflate returns the inflated root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_home_stats, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a break leaves this block, id still
    // names the view that was not found. Lookups run in declaration order, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnTrackPB;
      Button btnTrackPB = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackPB == null) {
        break missingId;
      }

      id = R.id.btnWeighIn;
      Button btnWeighIn = ViewBindings.findChildViewById(rootView, id);
      if (btnWeighIn == null) {
        break missingId;
      }

      id = R.id.ivCurrenttWt;
      ImageView ivCurrenttWt = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrenttWt == null) {
        break missingId;
      }

      id = R.id.ivGoalWt;
      ImageView ivGoalWt = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalWt == null) {
        break missingId;
      }

      id = R.id.ivProgressWt;
      ImageView ivProgressWt = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressWt == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ivSeparator1;
      ImageView ivSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator1 == null) {
        break missingId;
      }

      id = R.id.ivSeparator2;
      ImageView ivSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator2 == null) {
        break missingId;
      }

      id = R.id.ivSeparator3;
      ImageView ivSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator3 == null) {
        break missingId;
      }

      id = R.id.ivStartWt;
      ImageView ivStartWt = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWt == null) {
        break missingId;
      }

      // The root is not searched for by ID, because the child lookup covers only views beneath it.
      // The root is cast directly instead.
      LinearLayout llStats = (LinearLayout) rootView;

      id = R.id.pbHomeStat;
      ProgressBar pbHomeStat = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeStat == null) {
        break missingId;
      }

      id = R.id.tvCurrentWtValue;
      TextView tvCurrentWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWtValue == null) {
        break missingId;
      }

      id = R.id.tvGoalWtValue;
      TextView tvGoalWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWtValue == null) {
        break missingId;
      }

      id = R.id.tvProgressVal;
      TextView tvProgressVal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressVal == null) {
        break missingId;
      }

      id = R.id.tvProgressWtValue;
      TextView tvProgressWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWtValue == null) {
        break missingId;
      }

      id = R.id.tvStartWtValue;
      TextView tvStartWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWtValue == null) {
        break missingId;
      }

      return new ItemHomeStatsBinding((LinearLayout) rootView, btnTrackPB, btnWeighIn,
          ivCurrenttWt, ivGoalWt, ivProgressWt, ivSeparator, ivSeparator1, ivSeparator2,
          ivSeparator3, ivStartWt, llStats, pbHomeStat, tvCurrentWtValue, tvGoalWtValue,
          tvProgressVal, tvProgressWtValue, tvStartWtValue);
    }
    // Example: if the layout lacked tvGoalWtValue, the lookups up to tvCurrentWtValue succeed and
    // the break leaves id equal to R.id.tvGoalWtValue. Its full resource name is then put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
