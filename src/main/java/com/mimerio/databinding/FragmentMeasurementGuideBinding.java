/*
 * Wraps an inflated measurement-guide view tree in one object holding the close icon, the persona
 * image, the two radio buttons and their group. Callers either inflate the layout through one of
 * the inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves every required view once. It either returns a fully populated instance or
 * throws, so a holder never sees a null field.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_measurement_guide: close icon, the male/female RadioGroup and the persona
 * image it switches.
 */
public final class FragmentMeasurementGuideBinding implements ViewBinding {
  /**
   * Root of the tree as passed to bind. getRoot returns it, and the cast in bind requires it to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPersona;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSelector;

  /**
   * Private, so every instance comes from bind, which has already checked that all six arguments
   * were found.
   */
  private FragmentMeasurementGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPersona, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSelector) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPersona = ivPersona;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSelector = rgSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for it, while adding the view stays under attachToParent's control. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_measurement_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPersona;
      ImageView ivPersona = ViewBindings.findChildViewById(rootView, id);
      if (ivPersona == null) {
        break missingId;
      }

      // The radio buttons are looked up from the root like any other view, not through rgSelector.
      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgSelector;
      RadioGroup rgSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgSelector == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after every
      // lookup has succeeded.
      return new FragmentMeasurementGuideBinding((LinearLayout) rootView, ivClose, ivPersona,
          rbFemale, rbMale, rgSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
