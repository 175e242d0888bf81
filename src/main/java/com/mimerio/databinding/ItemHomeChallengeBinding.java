/*
 * Keeps typed references into the item_home_challenge layout: the ConstraintLayout root, a trophy
 * image, and title and description text. inflate builds the tree and passes it to bind, which
 * checks the three children and throws with the resource name of the first one missing.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemHomeChallengeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout object as rootView; bind fills both from the one root
     * view.
     */
    @NonNull
    public final ConstraintLayout clChallenge;

    @NonNull
    public final ImageView ivTrophy;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeChallengeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChallenge, @NonNull ImageView ivTrophy,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clChallenge = clChallenge;
        this.ivTrophy = ivTrophy;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation through addView, so a true value needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_home_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeChallengeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The root is taken by cast, not by lookup, so it cannot cause the break; a root of
            // another type throws ClassCastException here, before any child lookup.
            ConstraintLayout clChallenge = (ConstraintLayout) rootView;

            // The three children are looked up in this order; if ivTrophy and tvDesc were both
            // absent, only ivTrophy's ID would appear in the error.
            id = R.id.ivTrophy;
            ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
            if (ivTrophy == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeChallengeBinding((ConstraintLayout) rootView, clChallenge, ivTrophy,
                    tvDesc, tvTitle);
        }
        // The NullPointerException message carries the resource name, such as package:id/tvTitle,
        // rather than the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
