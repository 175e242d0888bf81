/*
 * Binds the fragment_add_weight layout, whose LinearLayout root holds a save button, two edit
 * texts, a recycler view, four text views, a separator view and an included header wrapped in its
 * own nested HeaderBinding. Both inflate overloads pass the inflated root to bind, which finds
 * each child in a fixed order and throws a NullPointerException naming the first missing id. Only
 * after all lookups succeed does bind call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentAddWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etWeight;

  /**
   * Same object as the root, because bind passes the cast root for both this field and rootView.
   */
  @NonNull
  public final LinearLayout llAddWeight;

  /**
   * A nested binding rather than a view, so the included layout's own children are reached through
   * it and not through fields here.
   */
  @NonNull
  public final HeaderBinding recipeHeader;

  @NonNull
  public final RecyclerView rvWeights;

  @NonNull
  public final TextView tvCurrentWt;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEntriesLbl;

  @NonNull
  public final TextView tvLogDate;

  @NonNull
  public final View vSeparator;

  private FragmentAddWeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etDate, @NonNull EditText etWeight, @NonNull LinearLayout llAddWeight,
      @NonNull HeaderBinding recipeHeader, @NonNull RecyclerView rvWeights,
      @NonNull TextView tvCurrentWt, @NonNull TextView tvEmpty, @NonNull TextView tvEntriesLbl,
      @NonNull TextView tvLogDate, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDate = etDate;
    this.etWeight = etWeight;
    this.llAddWeight = llAddWeight;
    this.recipeHeader = recipeHeader;
    this.rvWeights = rvWeights;
    this.tvCurrentWt = tvCurrentWt;
    this.tvEmpty = tvEmpty;
    this.tvEntriesLbl = tvEntriesLbl;
    this.tvLogDate = tvLogDate;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the returned view the LinearLayout
    // itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // This cast comes before the remaining lookups, so a root of another type fails with
      // ClassCastException after the first three lookups have run.
      LinearLayout llAddWeight = (LinearLayout) rootView;

      id = R.id.recipeHeader;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in HeaderBinding.bind on the next step.
      View recipeHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeHeader == null) {
        break missingId;
      }
      // Called only after the null check, so HeaderBinding.bind always receives a found view;
      // anything it throws escapes bind directly and is not turned into this method's missing-id
      // message.
      HeaderBinding binding_recipeHeader = HeaderBinding.bind(recipeHeader);

      id = R.id.rvWeights;
      RecyclerView rvWeights = ViewBindings.findChildViewById(rootView, id);
      if (rvWeights == null) {
        break missingId;
      }

      id = R.id.tvCurrentWt;
      TextView tvCurrentWt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWt == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEntriesLbl;
      TextView tvEntriesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvEntriesLbl == null) {
        break missingId;
      }

      id = R.id.tvLogDate;
      TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDate == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // Typed as a plain View, so callers get only base View methods on the separator.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument; it is the same object already held
      // as llAddWeight.
      return new FragmentAddWeightBinding((LinearLayout) rootView, btnSave, etDate, etWeight,
          llAddWeight, binding_recipeHeader, rvWeights, tvCurrentWt, tvEmpty, tvEntriesLbl,
          tvLogDate, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
