/*
 * Gives typed access to the views of the fragment_contact_info layout, whose root is a ScrollView.
 * Both inflate overloads inflate that layout and then hand the result to bind, which can also be
 * called directly on a view tree inflated elsewhere. bind resolves fourteen children by resource
 * ID, one after another, and gives up at the first one it cannot find by throwing a
 * NullPointerException that carries the resource name. Only a fully resolved set of views reaches
 * the private constructor, and the ScrollView is kept for getRoot.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * All fields are final and are set only in the private constructor, so each instance reflects
 * exactly one bound view tree.
 */
public final class FragmentContactInfoBinding implements ViewBinding {
    /**
     * Not exposed as a public field; callers reach it through getRoot, which narrows the return
     * type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnSkipNow;

    @NonNull
    public final EditText etContactTime;

    @NonNull
    public final EditText etLocation;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etTeamContact;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContactInfo;

    @NonNull
    public final TextView tvContactTime;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginDesc;

    @NonNull
    public final TextView tvPTeamContact;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the stored
     * references is null.
     */
    private FragmentContactInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
            @NonNull Button btnSkipNow, @NonNull EditText etContactTime, @NonNull EditText etLocation,
            @NonNull EditText etPhone, @NonNull EditText etTeamContact, @NonNull ImageView ivBack,
            @NonNull LinearLayout llContactInfo, @NonNull TextView tvContactTime,
            @NonNull TextView tvLocation, @NonNull TextView tvLogin, @NonNull TextView tvLoginDesc,
            @NonNull TextView tvPTeamContact, @NonNull TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkipNow = btnSkipNow;
        this.etContactTime = etContactTime;
        this.etLocation = etLocation;
        this.etPhone = etPhone;
        this.etTeamContact = etTeamContact;
        this.ivBack = ivBack;
        this.llContactInfo = llContactInfo;
        this.tvContactTime = tvContactTime;
        this.tvLocation = tvLocation;
        this.tvLogin = tvLogin;
        this.tvLoginDesc = tvLoginDesc;
        this.tvPTeamContact = tvPTeamContact;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated ScrollView gets no layout parameters from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the parent only supplies layout
        // parameters here, and attaching happens through addView so that the root view, not the
        // parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: with attachToParent true and parent null, this call throws
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView for the cast in the return statement to succeed; a failed
     * lookup throws before that cast is reached.
     */
    @NonNull
    public static FragmentContactInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is always set to the next resource ID before its lookup, so after a break it
        // identifies the view that was missing. Example: with etPhone absent, btnContinue,
        // btnSkipNow, etContactTime and etLocation are found, the fifth lookup returns null, and
        // the exception names R.id.etPhone.
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnSkipNow;
            Button btnSkipNow = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipNow == null) {
                break missingId;
            }

            id = R.id.etContactTime;
            EditText etContactTime = ViewBindings.findChildViewById(rootView, id);
            if (etContactTime == null) {
                break missingId;
            }

            id = R.id.etLocation;
            EditText etLocation = ViewBindings.findChildViewById(rootView, id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etTeamContact;
            EditText etTeamContact = ViewBindings.findChildViewById(rootView, id);
            if (etTeamContact == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The container and the views inside it are looked up separately from the root, so
            // both the container and each child must carry their own IDs.
            id = R.id.llContactInfo;
            LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (llContactInfo == null) {
                break missingId;
            }

            id = R.id.tvContactTime;
            TextView tvContactTime = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTime == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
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

            id = R.id.tvPTeamContact;
            TextView tvPTeamContact = ViewBindings.findChildViewById(rootView, id);
            if (tvPTeamContact == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // Runs only when all fourteen lookups returned a view; the same root passed in becomes
            // the binding's root.
            return new FragmentContactInfoBinding((ScrollView) rootView, btnContinue, btnSkipNow,
                    etContactTime, etLocation, etPhone, etTeamContact, ivBack, llContactInfo,
                    tvContactTime, tvLocation, tvLogin, tvLoginDesc, tvPTeamContact, tvPhoneNumber);
        }
        // Converts the int ID to a resource name for the message; only the first missing ID in the
        // order above is ever reported, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
