/*
 * Binds the meallist_footer layout, whose root is itself a single TextView, so bind performs no
 * child lookups and exposes that one view as both rootView and tvSwapInfo.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimerio.R;

public final class MeallistFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSwapInfo;

  private MeallistFooterBinding(@NonNull TextView rootView, @NonNull TextView tvSwapInfo) {
    this.rootView = rootView;
    this.tvSwapInfo = tvSwapInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeallistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeallistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meallist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeallistFooterBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit null check is the only failure besides a non-TextView
    // root, which the cast below rejects with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSwapInfo and the root are the same object, so changes through either field act on one
    // view.
    TextView tvSwapInfo = (TextView) rootView;

    return new MeallistFooterBinding((TextView) rootView, tvSwapInfo);
  }
}
