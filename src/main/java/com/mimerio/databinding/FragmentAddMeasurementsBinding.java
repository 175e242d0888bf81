/*
 * Binds the fragment_add_measurements layout, a ScrollView root holding twenty-seven required
 * child views: two buttons, ten text input fields, ten text input layouts, two image views, a
 * linear layout and two text views. Both inflate overloads inflate the layout and pass it to bind,
 * the only caller of the private constructor. bind looks the children up one by one in a fixed
 * order, stops at the first it cannot find and throws a NullPointerException carrying that view's
 * resource name, so a returned instance has every field set.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddMeasurementsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkipNow;

  /**
   * The ten etX fields and the ten tilX fields use the same ten suffixes; adding a measurement
   * means adding one of each, a constructor parameter for each and a lookup for each in bind.
   */
  @NonNull
  public final TextInputEditText etBicep;

  @NonNull
  public final TextInputEditText etCalf;

  @NonNull
  public final TextInputEditText etChest;

  /**
   * Fields, constructor parameters and bind lookups all follow alphabetical id order, which is why
   * etDate falls between etChest and etForearm.
   */
  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etForearm;

  @NonNull
  public final TextInputEditText etHips;

  @NonNull
  public final TextInputEditText etNeck;

  @NonNull
  public final TextInputEditText etShoulder;

  @NonNull
  public final TextInputEditText etThighs;

  @NonNull
  public final TextInputEditText etWaist;

  @NonNull
  public final ImageView ibInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSetupProfile;

  @NonNull
  public final TextInputLayout tilBicep;

  @NonNull
  public final TextInputLayout tilCalf;

  @NonNull
  public final TextInputLayout tilChest;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilForearm;

  @NonNull
  public final TextInputLayout tilHips;

  @NonNull
  public final TextInputLayout tilNeck;

  @NonNull
  public final TextInputLayout tilShoulder;

  @NonNull
  public final TextInputLayout tilThighs;

  @NonNull
  public final TextInputLayout tilWaist;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvMeasurements;

  /**
   * The parameters follow the field order and bind passes them positionally; since many share a
   * type, swapping two of them would compile yet wire the wrong view.
   */
  private FragmentAddMeasurementsBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull Button btnSkipNow, @NonNull TextInputEditText etBicep,
      @NonNull TextInputEditText etCalf, @NonNull TextInputEditText etChest,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etForearm,
      @NonNull TextInputEditText etHips, @NonNull TextInputEditText etNeck,
      @NonNull TextInputEditText etShoulder, @NonNull TextInputEditText etThighs,
      @NonNull TextInputEditText etWaist, @NonNull ImageView ibInfo, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSetupProfile, @NonNull TextInputLayout tilBicep,
      @NonNull TextInputLayout tilCalf, @NonNull TextInputLayout tilChest,
      @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilForearm,
      @NonNull TextInputLayout tilHips, @NonNull TextInputLayout tilNeck,
      @NonNull TextInputLayout tilShoulder, @NonNull TextInputLayout tilThighs,
      @NonNull TextInputLayout tilWaist, @NonNull TextView tvLoginDesc,
      @NonNull TextView tvMeasurements) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkipNow = btnSkipNow;
    this.etBicep = etBicep;
    this.etCalf = etCalf;
    this.etChest = etChest;
    this.etDate = etDate;
    this.etForearm = etForearm;
    this.etHips = etHips;
    this.etNeck = etNeck;
    this.etShoulder = etShoulder;
    this.etThighs = etThighs;
    this.etWaist = etWaist;
    this.ibInfo = ibInfo;
    this.ivBack = ivBack;
    this.llSetupProfile = llSetupProfile;
    this.tilBicep = tilBicep;
    this.tilCalf = tilCalf;
    this.tilChest = tilChest;
    this.tilDate = tilDate;
    this.tilForearm = tilForearm;
    this.tilHips = tilHips;
    this.tilNeck = tilNeck;
    this.tilShoulder = tilShoulder;
    this.tilThighs = tilThighs;
    this.tilWaist = tilWaist;
    this.tvLoginDesc = tvLoginDesc;
    this.tvMeasurements = tvMeasurements;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentAddMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type; attaching here instead would make the inflater return the parent rather than
    // the ScrollView, and bind would then search under the wrong root.
    View root = inflater.inflate(R.layout.fragment_add_measurements, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before
      // binding, so a missing child still throws after the view is already in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMeasurementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared id variable, so a null result carries that
      // exact id out through the break. Example: if btnSkipNow and tvMeasurements are both absent,
      // btnSkipNow is checked second and tvMeasurements last, so only btnSkipNow is named in the
      // message.
      id = R.id.btnContinue;
      // findChildViewById searches the descendants of rootView, and its result type is taken from
      // the local variable, so a view with this id but a different class fails with
      // ClassCastException rather than the missing-view error.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkipNow;
      Button btnSkipNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipNow == null) {
        break missingId;
      }

      id = R.id.etBicep;
      TextInputEditText etBicep = ViewBindings.findChildViewById(rootView, id);
      if (etBicep == null) {
        break missingId;
      }

      id = R.id.etCalf;
      TextInputEditText etCalf = ViewBindings.findChildViewById(rootView, id);
      if (etCalf == null) {
        break missingId;
      }

      id = R.id.etChest;
      TextInputEditText etChest = ViewBindings.findChildViewById(rootView, id);
      if (etChest == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etForearm;
      TextInputEditText etForearm = ViewBindings.findChildViewById(rootView, id);
      if (etForearm == null) {
        break missingId;
      }

      id = R.id.etHips;
      TextInputEditText etHips = ViewBindings.findChildViewById(rootView, id);
      if (etHips == null) {
        break missingId;
      }

      id = R.id.etNeck;
      TextInputEditText etNeck = ViewBindings.findChildViewById(rootView, id);
      if (etNeck == null) {
        break missingId;
      }

      id = R.id.etShoulder;
      TextInputEditText etShoulder = ViewBindings.findChildViewById(rootView, id);
      if (etShoulder == null) {
        break missingId;
      }

      id = R.id.etThighs;
      TextInputEditText etThighs = ViewBindings.findChildViewById(rootView, id);
      if (etThighs == null) {
        break missingId;
      }

      id = R.id.etWaist;
      TextInputEditText etWaist = ViewBindings.findChildViewById(rootView, id);
      if (etWaist == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageView ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up as a child like every other view here, because the root is the ScrollView and
      // not this LinearLayout.
      id = R.id.llSetupProfile;
      LinearLayout llSetupProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSetupProfile == null) {
        break missingId;
      }

      id = R.id.tilBicep;
      TextInputLayout tilBicep = ViewBindings.findChildViewById(rootView, id);
      if (tilBicep == null) {
        break missingId;
      }

      id = R.id.tilCalf;
      TextInputLayout tilCalf = ViewBindings.findChildViewById(rootView, id);
      if (tilCalf == null) {
        break missingId;
      }

      id = R.id.tilChest;
      TextInputLayout tilChest = ViewBindings.findChildViewById(rootView, id);
      if (tilChest == null) {
        break missingId;
      }

      id = R.id.tilDate;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tilForearm;
      TextInputLayout tilForearm = ViewBindings.findChildViewById(rootView, id);
      if (tilForearm == null) {
        break missingId;
      }

      id = R.id.tilHips;
      TextInputLayout tilHips = ViewBindings.findChildViewById(rootView, id);
      if (tilHips == null) {
        break missingId;
      }

      id = R.id.tilNeck;
      TextInputLayout tilNeck = ViewBindings.findChildViewById(rootView, id);
      if (tilNeck == null) {
        break missingId;
      }

      id = R.id.tilShoulder;
      TextInputLayout tilShoulder = ViewBindings.findChildViewById(rootView, id);
      if (tilShoulder == null) {
        break missingId;
      }

      id = R.id.tilThighs;
      TextInputLayout tilThighs = ViewBindings.findChildViewById(rootView, id);
      if (tilThighs == null) {
        break missingId;
      }

      id = R.id.tilWaist;
      TextInputLayout tilWaist = ViewBindings.findChildViewById(rootView, id);
      if (tilWaist == null) {
        break missingId;
      }

      id = R.id.tvLoginDesc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tvMeasurements;
      TextView tvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurements == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup has succeeded, so a root of
      // another type passes all the lookups and then fails with ClassCastException instead of a
      // missing-view message.
      return new FragmentAddMeasurementsBinding((ScrollView) rootView, btnContinue, btnSkipNow,
          etBicep, etCalf, etChest, etDate, etForearm, etHips, etNeck, etShoulder, etThighs, etWaist,
          ibInfo, ivBack, llSetupProfile, tilBicep, tilCalf, tilChest, tilDate, tilForearm, tilHips,
          tilNeck, tilShoulder, tilThighs, tilWaist, tvLoginDesc, tvMeasurements);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // so callers handling this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
