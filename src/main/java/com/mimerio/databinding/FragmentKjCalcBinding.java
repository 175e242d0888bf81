/*
 * Binds the fragment_kj_calc layout's views (two EditText inputs, two TextViews and an included
 * header) to the final fields of one object. Both inflate overloads end in bind. bind looks up
 * each id in field order, wraps the header view in a HeaderBinding, and throws naming the first id
 * it could not find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentKjCalcBinding implements ViewBinding {
  /**
   * This is the same object as llAddWeight, since bind takes that field straight from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding calcHeader;

  @NonNull
  public final EditText etKJ;

  @NonNull
  public final EditText etKcal;

  @NonNull
  public final LinearLayout llAddWeight;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKj;

  private FragmentKjCalcBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding calcHeader,
      @NonNull EditText etKJ, @NonNull EditText etKcal, @NonNull LinearLayout llAddWeight,
      @NonNull TextView tvKcal, @NonNull TextView tvKj) {
    this.rootView = rootView;
    this.calcHeader = calcHeader;
    this.etKJ = etKJ;
    this.etKcal = etKcal;
    this.llAddWeight = llAddWeight;
    this.tvKcal = tvKcal;
    this.tvKj = tvKj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKjCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKjCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root view itself comes back; the parent only supplies
    // layout params, and attaching happens below by hand.
    View root = inflater.inflate(R.layout.fragment_kj_calc, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKjCalcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.calcHeader;
      View calcHeader = ViewBindings.findChildViewById(rootView, id);
      if (calcHeader == null) {
        break missingId;
      }
      // HeaderBinding.bind receives the included layout's root view, as found under calcHeader.
      HeaderBinding binding_calcHeader = HeaderBinding.bind(calcHeader);

      id = R.id.etKJ;
      EditText etKJ = ViewBindings.findChildViewById(rootView, id);
      if (etKJ == null) {
        break missingId;
      }

      id = R.id.etKcal;
      EditText etKcal = ViewBindings.findChildViewById(rootView, id);
      if (etKcal == null) {
        break missingId;
      }

      // The root is cast instead of looked up because it carries this id. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llAddWeight = (LinearLayout) rootView;

      id = R.id.tvKcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tvKj;
      TextView tvKj = ViewBindings.findChildViewById(rootView, id);
      if (tvKj == null) {
        break missingId;
      }

      return new FragmentKjCalcBinding((LinearLayout) rootView, binding_calcHeader, etKJ, etKcal,
          llAddWeight, tvKcal, tvKj);
    }
    // Only a break gets here, with id still set to the lookup that returned null; for example,
    // etKcal if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
