/*
 * Wraps the fragment_edit_weight layout, exposing two buttons, two EditTexts, two TextViews, an
 * included header and the LinearLayout root as typed fields. inflate builds the layout and hands
 * its root to bind, which can also take an existing view. bind resolves each child in a fixed
 * order, wraps the header in its own binding, and throws at the first absent ID with that ID's
 * resource name. llEditWeight is the root itself, so it and getRoot refer to the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentEditWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final LinearLayout llEditWeight;

  @NonNull
  public final HeaderBinding recipeHeader;

  @NonNull
  public final TextView tvCurrentWt;

  @NonNull
  public final TextView tvLogDate;

  private FragmentEditWeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull EditText etDate, @NonNull EditText etWeight,
      @NonNull LinearLayout llEditWeight, @NonNull HeaderBinding recipeHeader,
      @NonNull TextView tvCurrentWt, @NonNull TextView tvLogDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etDate = etDate;
    this.etWeight = etWeight;
    this.llEditWeight = llEditWeight;
    this.recipeHeader = recipeHeader;
    this.tvCurrentWt = tvCurrentWt;
    this.tvLogDate = tvLogDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; a non-null
    // parent still supplies layout parameters. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_edit_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWeightBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the exception path can report which ID was missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      // Takes the root directly instead of looking it up. The cast throws if the root is not a
      // LinearLayout, and that check happens after the four earlier lookups have passed.
      LinearLayout llEditWeight = (LinearLayout) rootView;

      id = R.id.recipeHeader;
      View recipeHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeHeader == null) {
        break missingId;
      }
      // The header binding is created here, after the found check, and passed to the constructor
      // in place of the raw view.
      HeaderBinding binding_recipeHeader = HeaderBinding.bind(recipeHeader);

      id = R.id.tvCurrentWt;
      TextView tvCurrentWt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWt == null) {
        break missingId;
      }

      id = R.id.tvLogDate;
      TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDate == null) {
        break missingId;
      }

      // rootView goes in both as the private root and as llEditWeight.
      return new FragmentEditWeightBinding((LinearLayout) rootView, btnDelete, btnSave, etDate,
          etWeight, llEditWeight, binding_recipeHeader, tvCurrentWt, tvLogDate);
    }
    // Reached only through a break. For example, if btnSave is absent, id holds R.id.btnSave and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
