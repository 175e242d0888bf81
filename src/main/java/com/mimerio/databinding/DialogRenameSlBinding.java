/*
 * Binds the dialog_rename_sl layout: the inflate overloads build the tree and hand its root to
 * bind. bind checks three child ids and either returns a binding or throws an exception naming the
 * first id that is absent. The root ConstraintLayout doubles as clSetWeight, so getRoot and that
 * field return the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class DialogRenameSlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Holds the root view itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clSetWeight;

  @NonNull
  public final EditText etListName;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogRenameSlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ConstraintLayout clSetWeight, @NonNull EditText etListName,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clSetWeight = clSetWeight;
    this.etListName = etListName;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the result is the layout root. The parent only supplies layout
    // params until addView attaches the view, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_rename_sl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameSlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException instead of the missing-view
      // exception, but only once btnDone has been found.
      ConstraintLayout clSetWeight = (ConstraintLayout) rootView;

      id = R.id.etListName;
      EditText etListName = ViewBindings.findChildViewById(rootView, id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogRenameSlBinding((ConstraintLayout) rootView, btnDone, clSetWeight, etListName,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
