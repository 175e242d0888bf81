/*
 * Binds the item_cal_day layout to typed fields: a RelativeLayout root with a check icon, two text
 * views and a LinearLayout. inflate passes the inflated root to bind, which looks up the four
 * children by id and takes llDayContainer from the root itself. bind throws a NullPointerException
 * naming the first child it does not find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemCalDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkSa;

  @NonNull
  public final TextView dateSa;

  @NonNull
  public final TextView dayS;

  @NonNull
  public final LinearLayout llDay;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final RelativeLayout llDayContainer;

  private ItemCalDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkSa,
      @NonNull TextView dateSa, @NonNull TextView dayS, @NonNull LinearLayout llDay,
      @NonNull RelativeLayout llDayContainer) {
    this.rootView = rootView;
    this.checkSa = checkSa;
    this.dateSa = dateSa;
    this.dayS = dayS;
    this.llDay = llDay;
    this.llDayContainer = llDayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so bind receives the
    // day root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cal_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalDayBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    missingId: {
      id = R.id.checkSa;
      ImageView checkSa = ViewBindings.findChildViewById(rootView, id);
      if (checkSa == null) {
        break missingId;
      }

      id = R.id.dateSa;
      TextView dateSa = ViewBindings.findChildViewById(rootView, id);
      if (dateSa == null) {
        break missingId;
      }

      id = R.id.dayS;
      TextView dayS = ViewBindings.findChildViewById(rootView, id);
      if (dayS == null) {
        break missingId;
      }

      // llDay is the last search, so reaching the cast below means all four searched children were
      // found.
      id = R.id.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      // Taken from the root without a search and after every check, so it can never be the view
      // that the error message names; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout llDayContainer = (RelativeLayout) rootView;

      return new ItemCalDayBinding((RelativeLayout) rootView, checkSa, dateSa, dayS, llDay,
          llDayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
