/*
 * Binds the dialog_custom layout: two buttons, an image, and a title and a content text under a
 * ConstraintLayout root. The inflate overloads inflate without attaching, add the view to the
 * parent when asked and pass it to bind. bind looks up five children by id in field order and
 * throws naming the first one missing. The relativeLayout field is not looked up but is the root
 * itself, so it and getRoot return the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final ImageView ivWorkout;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCustomBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnGoBack, @NonNull ImageView ivWorkout,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnGoBack = btnGoBack;
    this.ivWorkout = ivWorkout;
    this.relativeLayout = relativeLayout;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ivWorkout;
      ImageView ivWorkout = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkout == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so id is not updated here and this step
      // cannot break out of the block.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast twice, once per field; either cast throws if the root is not a
      // ConstraintLayout.
      return new DialogCustomBinding((ConstraintLayout) rootView, btnDone, btnGoBack, ivWorkout,
          relativeLayout, tvDialogContent, tvDialogTitle);
    }
    // Example: with btnGoBack absent, btnDone is found, id becomes R.id.btnGoBack, and that id's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
