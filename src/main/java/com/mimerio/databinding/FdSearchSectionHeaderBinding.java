/*
 * Binds the fd_search_section_header layout: a RelativeLayout root holding two labels. inflate
 * builds the tree and passes the root to bind. bind checks both label ids and either returns a
 * binding or throws an exception naming the first absent id. The root is exposed both through
 * getRoot and as rlFDSectionHeader.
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

public final class FdSearchSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Identical to rootView; bind assigns it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout rlFDSectionHeader;

  @NonNull
  public final TextView tvMealCals;

  @NonNull
  public final TextView tvMealType;

  private FdSearchSectionHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static FdSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root. The addView call attaches
    // it afterwards and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fd_search_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdSearchSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      RelativeLayout rlFDSectionHeader = (RelativeLayout) rootView;

      id = R.id.tvMealCals;
      TextView tvMealCals = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCals == null) {
        break missingId;
      }

      id = R.id.tvMealType;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      return new FdSearchSectionHeaderBinding((RelativeLayout) rootView, rlFDSectionHeader,
          tvMealCals, tvMealType);
    }
    // id is still the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
