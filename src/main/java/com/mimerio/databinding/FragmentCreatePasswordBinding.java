/*
 * Gives typed access to the views of the fragment_create_password layout: a button, two
 * TextInputLayout wrappers with their TextInputEditText fields, a back ImageView and two
 * TextViews. Both inflate overloads inflate the layout and then call bind, which looks up all
 * eight views by ID in a fixed order. The first absent view stops the lookups with a
 * NullPointerException naming its ID. Otherwise the views go to the private constructor, with the
 * root ConstraintLayout kept for getRoot.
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

/**
 * Fields are final and are only ever assigned in the private constructor, so each instance is
 * bound to one view tree for its whole life.
 */
public final class FragmentCreatePasswordBinding implements ViewBinding {
    /**
     * Unlike the public fields, the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    /**
     * The edit text and its surrounding TextInputLayout are separate fields, each found by its own
     * ID in bind.
     */
    @NonNull
    public final TextInputEditText etCnfPwd;

    @NonNull
    public final TextInputEditText etPwd;

    @NonNull
    public final ImageView ivBackCreatePwd;

    @NonNull
    public final TextInputLayout tilCnfPwd;

    @NonNull
    public final TextInputLayout tilPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginDesc;

    /**
     * Only bind creates instances, and only after all eight lookups succeed, so every stored
     * reference is non-null.
     */
    private FragmentCreatePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnLogin, @NonNull TextInputEditText etCnfPwd,
            @NonNull TextInputEditText etPwd, @NonNull ImageView ivBackCreatePwd,
            @NonNull TextInputLayout tilCnfPwd, @NonNull TextInputLayout tilPwd,
            @NonNull TextView tvLogin, @NonNull TextView tvLoginDesc) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etCnfPwd = etCnfPwd;
        this.etPwd = etPwd;
        this.ivBackCreatePwd = ivBackCreatePwd;
        this.tilCnfPwd = tilCnfPwd;
        this.tilPwd = tilPwd;
        this.tvLogin = tvLogin;
        this.tvLoginDesc = tvLoginDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no layout parameters are derived from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching waits for addView so that the
        // root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null; the root also stays attached
            // if bind then fails.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the cast in the return statement to succeed.
     */
    @NonNull
    public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so after a break it names the missing
        // view. Example: if tilPwd is absent, the first five lookups succeed and the exception
        // names R.id.tilPwd.
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // Although the edit texts sit inside the TextInputLayout views, each is searched for
            // from the root, so lookup order does not depend on how they are nested.
            id = R.id.etCnfPwd;
            TextInputEditText etCnfPwd = ViewBindings.findChildViewById(rootView, id);
            if (etCnfPwd == null) {
                break missingId;
            }

            id = R.id.etPwd;
            TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.ivBackCreatePwd;
            ImageView ivBackCreatePwd = ViewBindings.findChildViewById(rootView, id);
            if (ivBackCreatePwd == null) {
                break missingId;
            }

            id = R.id.tilCnfPwd;
            TextInputLayout tilCnfPwd = ViewBindings.findChildViewById(rootView, id);
            if (tilCnfPwd == null) {
                break missingId;
            }

            id = R.id.tilPwd;
            TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
            if (tilPwd == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvLoginDesc;
            TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginDesc == null) {
                break missingId;
            }

            return new FragmentCreatePasswordBinding((ConstraintLayout) rootView, btnLogin,
                    etCnfPwd, etPwd, ivBackCreatePwd, tilCnfPwd, tilPwd, tvLogin, tvLoginDesc);
        }
        // Turns the failing ID into its full resource name; when several views are missing, only
        // the first in lookup order appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
