/*
 * Binds listitem_exwt_progression: a RelativeLayout root with three text views and a separator
 * view. bind casts the root first, then looks up tvDate, tvIndex, tvWeight and vSeparator in that
 * order, throwing on the first one absent. The root is held both as rootView and as linearLayout4,
 * which is why linearLayout4 is typed RelativeLayout.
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

public final class ListitemExwtProgressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  private ListitemExwtProgressionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout4, @NonNull TextView tvDate, @NonNull TextView tvIndex,
      @NonNull TextView tvWeight, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.tvDate = tvDate;
    this.tvIndex = tvIndex;
    this.tvWeight = tvWeight;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExwtProgressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemExwtProgressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching to it is a separate
    // step and fails on a null parent.
    View root = inflater.inflate(R.layout.listitem_exwt_progression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemExwtProgressionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, tvIndex and vSeparator are both missing, tvDate passes, the tvIndex check breaks
    // out with id equal to R.id.tvIndex, and only that ID appears in the message.
    missingId: {
      // This cast runs before the lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout linearLayout4 = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ListitemExwtProgressionBinding((RelativeLayout) rootView, linearLayout4, tvDate,
          tvIndex, tvWeight, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
