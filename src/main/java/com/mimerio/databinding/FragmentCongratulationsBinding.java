/*
 * Gives typed access to the views of the fragment_congratulations layout. Callers get an instance
 * either from one of the two inflate overloads, which both end in bind, or by calling bind
 * directly on a view tree they have already inflated. bind looks up each required child by
 * resource ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does it call the
 * private constructor. getRoot returns the top ConstraintLayout, and the clCongratulations field
 * holds that same object.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimerio.R;

/**
 * Every field is final and is assigned once by the private constructor, so a binding stays tied to
 * the one view tree it was bound from.
 */
public final class FragmentCongratulationsBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed only through getRoot; bind stores the same object in
     * clCongratulations.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnShare;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot
     * always refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clCongratulations;

    @NonNull
    public final ImageView ivLayer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llWComplete;

    @NonNull
    public final TextView tvComplete1;

    @NonNull
    public final TextView tvComplete3;

    @NonNull
    public final TextView tvWCDay;

    @NonNull
    public final TextView tvWCInfo;

    @NonNull
    public final TextView tvWCTitle;

    /**
     * Private, so bind is the only caller, and bind reaches it only after every lookup has
     * returned non-null; no field can therefore hold null.
     */
    private FragmentCongratulationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull Button btnContinue,
            @NonNull Button btnShare, @NonNull ConstraintLayout clCongratulations,
            @NonNull ImageView ivLayer, @NonNull ImageView ivLogo, @NonNull LinearLayout llWComplete,
            @NonNull TextView tvComplete1, @NonNull TextView tvComplete3, @NonNull TextView tvWCDay,
            @NonNull TextView tvWCInfo, @NonNull TextView tvWCTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnContinue = btnContinue;
        this.btnShare = btnShare;
        this.clCongratulations = clCongratulations;
        this.ivLayer = ivLayer;
        this.ivLogo = ivLogo;
        this.llWComplete = llWComplete;
        this.tvComplete1 = tvComplete1;
        this.tvComplete3 = tvComplete3;
        this.tvWCDay = tvWCDay;
        this.tvWCInfo = tvWCInfo;
        this.tvWCTitle = tvWCTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout parameters from, so the
     * root's own layout attributes are not applied until some later parent supplies parameters.
     */
    @NonNull
    public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout parameters, but false is always given so
        // the inflater itself never attaches the root; attaching is left to the addView call
        // below, and attachToParent true with a null parent makes that call throw.
        View root = inflater.inflate(R.layout.fragment_congratulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a lookup fails the root is still left
        // attached to parent.
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentCongratulationsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the ID into id before the lookup, so a break out of this labelled block
        // leaves id naming the missing view. Example: if btnShare is absent, animationView and
        // btnContinue succeed, id equals R.id.btnShare at the break, and the message names that
        // resource.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // No null check is needed here because the root was passed in; it is cast again when
            // handed to the constructor.
            ConstraintLayout clCongratulations = (ConstraintLayout) rootView;

            id = R.id.ivLayer;
            ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
            if (ivLayer == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llWComplete;
            LinearLayout llWComplete = ViewBindings.findChildViewById(rootView, id);
            if (llWComplete == null) {
                break missingId;
            }

            id = R.id.tvComplete1;
            TextView tvComplete1 = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete1 == null) {
                break missingId;
            }

            id = R.id.tvComplete3;
            TextView tvComplete3 = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete3 == null) {
                break missingId;
            }

            id = R.id.tvWCDay;
            TextView tvWCDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWCDay == null) {
                break missingId;
            }

            id = R.id.tvWCInfo;
            TextView tvWCInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvWCInfo == null) {
                break missingId;
            }

            id = R.id.tvWCTitle;
            TextView tvWCTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWCTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups above found their view.
            return new FragmentCongratulationsBinding((ConstraintLayout) rootView, animationView,
                    btnContinue, btnShare, clCongratulations, ivLayer, ivLogo, llWComplete,
                    tvComplete1, tvComplete3, tvWCDay, tvWCInfo, tvWCTitle);
        }
        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable; when several views are missing, only the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
