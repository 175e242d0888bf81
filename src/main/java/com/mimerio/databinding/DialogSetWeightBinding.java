/*
 * Binds the dialog_set_weight layout to typed fields: an input, an image, a button and two labels.
 * The inflate overloads create the tree and pass its root to bind. bind checks five child ids in
 * order and either builds the binding or throws an exception naming the first missing id. The root
 * ConstraintLayout is also held as clSetWeight, so both references are one view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class DialogSetWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clSetWeight;

  @NonNull
  public final EditText etAddWeight;

  @NonNull
  public final ImageView ivSetWt;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvUnit;

  private DialogSetWeightBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ConstraintLayout clSetWeight, @NonNull EditText etAddWeight,
      @NonNull ImageView ivSetWt, @NonNull TextView tvDialogTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clSetWeight = clSetWeight;
    this.etAddWeight = etAddWeight;
    this.ivSetWt = ivSetWt;
    this.tvDialogTitle = tvDialogTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root. When attachToParent is true,
    // addView attaches the view afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWeightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Placed after the btnDone check, so a missing btnDone is reported before a wrong root type
      // could raise ClassCastException here.
      ConstraintLayout clSetWeight = (ConstraintLayout) rootView;

      id = R.id.etAddWeight;
      EditText etAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (etAddWeight == null) {
        break missingId;
      }

      id = R.id.ivSetWt;
      ImageView ivSetWt = ViewBindings.findChildViewById(rootView, id);
      if (ivSetWt == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogSetWeightBinding((ConstraintLayout) rootView, btnDone, clSetWeight,
          etAddWeight, ivSetWt, tvDialogTitle, tvUnit);
    }
    // id still holds the last id tried, which is the one that returned null, and this resolves it
    // to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
