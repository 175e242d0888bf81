/*
 * Binds the measurements_listitem layout, a LinearLayout root that contains an llMeasurements
 * LinearLayout and a tvDateLbl text view. The root is exposed twice, as rootView and
 * rlTrainingContent, while the two children come from id lookups in bind, which both inflate
 * overloads call.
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

public final class MeasurementsListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMeasurements;

  @NonNull
  public final LinearLayout rlTrainingContent;

  @NonNull
  public final TextView tvDateLbl;

  private MeasurementsListitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMeasurements, @NonNull LinearLayout rlTrainingContent,
      @NonNull TextView tvDateLbl) {
    this.rootView = rootView;
    this.llMeasurements = llMeasurements;
    this.rlTrainingContent = rlTrainingContent;
    this.tvDateLbl = tvDateLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementsListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; the view joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.measurements_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementsListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMeasurements;
      LinearLayout llMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (llMeasurements == null) {
        break missingId;
      }

      // rlTrainingContent is the root itself, cast between the two lookups. A missing
      // llMeasurements is therefore reported before a wrong root type, and a wrong root type is
      // reported before a missing tvDateLbl.
      LinearLayout rlTrainingContent = (LinearLayout) rootView;

      id = R.id.tvDateLbl;
      TextView tvDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLbl == null) {
        break missingId;
      }

      return new MeasurementsListitemBinding((LinearLayout) rootView, llMeasurements,
          rlTrainingContent, tvDateLbl);
    }
    // id holds whichever of llMeasurements or tvDateLbl failed, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
