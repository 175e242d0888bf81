/*
 * Wraps the fragment_create_sl_new layout, whose root is a ScrollView, exposing five required
 * children as typed public fields. inflate builds the layout and passes its root to bind, and bind
 * can also be called directly on an existing view. bind resolves the children in declaration order
 * and turns the included header into its own binding. The first missing ID stops the lookups and
 * raises an exception that names it.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentCreateSlNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final HeaderBinding createSLheader;

  @NonNull
  public final AppCompatEditText etListName;

  @NonNull
  public final LinearLayout llCreateSl;

  @NonNull
  public final TextView tvListName;

  private FragmentCreateSlNewBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull HeaderBinding createSLheader, @NonNull AppCompatEditText etListName,
      @NonNull LinearLayout llCreateSl, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.createSLheader = createSLheader;
    this.etListName = etListName;
    this.llCreateSl = llCreateSl;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root itself; attaching happens separately
    // below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_create_sl_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSlNewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the failure path below reports the lookup that
    // actually failed.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.createSLheader;
      View createSLheader = ViewBindings.findChildViewById(rootView, id);
      if (createSLheader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, and the constructor receives this binding
      // rather than the plain view.
      HeaderBinding binding_createSLheader = HeaderBinding.bind(createSLheader);

      id = R.id.etListName;
      AppCompatEditText etListName = ViewBindings.findChildViewById(rootView, id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.llCreateSl;
      LinearLayout llCreateSl = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSl == null) {
        break missingId;
      }

      id = R.id.tvListName;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws, regardless of the lookups.
      return new FragmentCreateSlNewBinding((ScrollView) rootView, btnContinue,
          binding_createSLheader, etListName, llCreateSl, tvListName);
    }
    // Converts the numeric ID into its readable resource name before it is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
