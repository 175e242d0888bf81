/*
 * Binds the listitem_setsreps layout, exposing two EditText fields and three text views, with the
 * ConstraintLayout root also published as linearLayout5. Callers inflate through either overload
 * or pass an existing root to bind, which checks each required child in turn and builds the
 * binding only when all five are present.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ListitemSetsrepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReps;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvIndex;

  private ListitemSetsrepsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReps,
      @NonNull EditText etWeight, @NonNull ConstraintLayout linearLayout5,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.etReps = etReps;
    this.etWeight = etWeight;
    this.linearLayout5 = linearLayout5;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSetsrepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSetsrepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means attachment depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.listitem_setsreps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSetsrepsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run etReps, etWeight, textView3, textView4, tvIndex, and only the first missing one
    // is reported, so a layout lacking both textView4 and tvIndex yields a message naming
    // textView4.
    missingId: {
      id = R.id.etReps;
      EditText etReps = ViewBindings.findChildViewById(rootView, id);
      if (etReps == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; the cast happens after the two
      // EditText checks, so a missing etReps is reported before a wrong root type.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ListitemSetsrepsBinding((ConstraintLayout) rootView, etReps, etWeight,
          linearLayout5, textView3, textView4, tvIndex);
    }
    // Reaching this line means a break fired, so id holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
