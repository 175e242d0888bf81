/*
 * Gives typed access to the views of the forgot-password layout, which include an email input, two
 * text labels, a button and a back image. inflate builds the tree and calls bind. bind looks up
 * six children by ID in a fixed order and constructs the binding only after all of them are found.
 * A child that is absent ends binding with a NullPointerException naming its ID, and no partial
 * binding is returned.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so a layout whose root is not a ConstraintLayout
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivBackLogin;

  /**
   * tilEmail and etEmail are found by separate lookups on their own IDs. Nothing here checks how
   * the two views are nested relative to each other.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvForgotDesc;

  @NonNull
  public final TextView tvForgotPassword;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForgot, @NonNull TextInputEditText etEmail, @NonNull ImageView ivBackLogin,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvForgotDesc,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.etEmail = etEmail;
    this.ivBackLogin = ivBackLogin;
    this.tilEmail = tilEmail;
    this.tvForgotDesc = tvForgotDesc;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation, and the optional add below does the attaching by hand.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break from any check leaves id set to
    // the view that was missing. Lookups that come later in the order are never attempted.
    missingId: {
      id = R.id.btnForgot;
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBackLogin;
      ImageView ivBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLogin == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvForgotDesc;
      TextView tvForgotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotDesc == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnForgot, etEmail,
          ivBackLogin, tilEmail, tvForgotDesc, tvForgotPassword);
    }
    // The numeric ID is turned into its package:type/name form, so the message shows a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
