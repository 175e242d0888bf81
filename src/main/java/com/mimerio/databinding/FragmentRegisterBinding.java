/*
 * Holds the registration form's views after one lookup pass over a ConstraintLayout root: five
 * text fields with their TextInputLayout wrappers, a country spinner, a back image and the submit
 * button. Both inflate overloads inflate the layout and call bind. bind checks all thirteen ids in
 * alphabetical order and throws, naming the first one absent. Each edit text and its wrapper are
 * separate fields, so neither has to be reached through the other.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimerio.R;

/**
 * Binding for fragment_register: name, e-mail, password and confirm-password fields, each in a
 * TextInputLayout, the country spinner, the back image and the register button. The button keeps
 * the btnLogin id of the other login-flow forms, and the last-name field the ettilLastName id as
 * declared.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * A ConstraintLayout rather than the LinearLayout of the other screens, so bind casts to
   * ConstraintLayout and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etCnfPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Edit text for the last name. Its wrapper is tilLastName, a different field found by a
   * different id.
   */
  @NonNull
  public final TextInputEditText ettilLastName;

  @NonNull
  public final ImageView ivBack;

  /**
   * A plain android.widget.Spinner; no adapter or entries are set by this class.
   */
  @NonNull
  public final Spinner spinCountry;

  /**
   * Wrapper for etCnfPassword; that pairing rests on the layout, and this class does not check it.
   */
  @NonNull
  public final TextInputLayout tilCnfPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Fourteen arguments in field order. The constructor is private, so only bind supplies them.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull TextInputEditText etCnfPassword, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText ettilLastName, @NonNull ImageView ivBack,
      @NonNull Spinner spinCountry, @NonNull TextInputLayout tilCnfPassword,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCnfPassword = etCnfPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etPassword = etPassword;
    this.ettilLastName = ettilLastName;
    this.ivBack = ivBack;
    this.spinCountry = spinCountry;
    this.tilCnfPassword = tilCnfPassword;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params. Attachment is done by
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, so with both ivBack and tilEmail absent,
      // the message names ivBack.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etCnfPassword;
      TextInputEditText etCnfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCnfPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The last-name edit text is checked here, after etPassword and before ivBack, because
      // ettilLastName sorts there, not next to etFirstName.
      id = R.id.ettilLastName;
      TextInputEditText ettilLastName = ViewBindings.findChildViewById(rootView, id);
      if (ettilLastName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The spinner is required like every other view; bind has no optional lookups.
      id = R.id.spinCountry;
      Spinner spinCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinCountry == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are looked up separately from their inner edit texts, by their
      // own ids.
      id = R.id.tilCnfPassword;
      TextInputLayout tilCnfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCnfPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a LinearLayout or any other root throws
      // ClassCastException.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnLogin, etCnfPassword,
          etEmail, etFirstName, etPassword, ettilLastName, ivBack, spinCountry, tilCnfPassword,
          tilEmail, tilFirstName, tilLastName, tilPassword);
    }
    // id still holds the failing lookup; for example, it is R.id.tilPassword if only the last
    // check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
