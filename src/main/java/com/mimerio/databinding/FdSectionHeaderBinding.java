/*
 * Binds the fd_section_header layout, a RelativeLayout root with two required text views, and
 * exposes them as typed fields. Both inflate overloads inflate the layout and hand it to bind,
 * which is the only caller of the private constructor. bind throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FdSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout rlFDSectionHeader;

  @NonNull
  public final TextView tvMealCals;

  @NonNull
  public final TextView tvMealType;

  private FdSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFDSectionHeader, @NonNull TextView tvMealCals,
      @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.rlFDSectionHeader = rlFDSectionHeader;
    this.tvMealCals = tvMealCals;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FdSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching is left to addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fd_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdSectionHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of a missing-view message.
      RelativeLayout rlFDSectionHeader = (RelativeLayout) rootView;

      id = R.id.tvMealCals;
      TextView tvMealCals = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCals == null) {
        break missingId;
      }

      // Checked after tvMealCals, so when both are absent only tvMealCals is named in the message.
      id = R.id.tvMealType;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      return new FdSectionHeaderBinding((RelativeLayout) rootView, rlFDSectionHeader, tvMealCals,
          tvMealType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
