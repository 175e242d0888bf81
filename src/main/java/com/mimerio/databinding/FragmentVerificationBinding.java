/*
 * Binds the verification screen: a ConstraintLayout root holding a submit button, a back image, a
 * PinView and four text views. bind checks the seven children one by one and keeps each in a
 * local. Only when all seven are present does it pass them, with the cast root, to the private
 * constructor. The search ends at the first gap and raises a NullPointerException with that
 * child's resource name. So a layout edit that drops or renames one of these ids shows up as soon
 * as the screen binds.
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

import com.chaos.view.PinView;
import com.mimerio.R;

public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivBackVerification;

  /**
   * Found like any other child. A view with this id but of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvVerifyMsg;

  @NonNull
  public final TextView tvVerifyMsgLabel;

  /**
   * Only bind calls this, after checking every argument, so the NonNull marks hold for each
   * instance.
   */
  private FragmentVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivBackVerification, @NonNull PinView pinView, @NonNull TextView tvHelp1,
      @NonNull TextView tvHelp2, @NonNull TextView tvVerifyMsg, @NonNull TextView tvVerifyMsgLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBackVerification = ivBackVerification;
    this.pinView = pinView;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvVerifyMsg = tvVerifyMsg;
    this.tvVerifyMsgLabel = tvVerifyMsgLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false gives a detached view whose root layout params are
    // ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. With
      // btnSubmit and tvHelp2 both gone, btnSubmit is named.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBackVerification;
      ImageView ivBackVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivBackVerification == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvHelp1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tvHelp2;
      TextView tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tvVerifyMsg;
      TextView tvVerifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMsg == null) {
        break missingId;
      }

      // This is the last child checked. Reaching the return means all seven lookups found a view.
      id = R.id.tvVerifyMsgLabel;
      TextView tvVerifyMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMsgLabel == null) {
        break missingId;
      }

      // The cast runs only here, so a wrong root type is detected after the children, not before.
      return new FragmentVerificationBinding((ConstraintLayout) rootView, btnSubmit,
          ivBackVerification, pinView, tvHelp1, tvHelp2, tvVerifyMsg, tvVerifyMsgLabel);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
