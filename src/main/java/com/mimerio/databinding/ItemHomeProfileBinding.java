/*
 * Gives typed access to the item_home_profile layout: a ConstraintLayout root, a logo image, a
 * shaped profile image from the Material library, and a username text view. inflate creates the
 * tree and passes it to bind. bind checks the three children in order and either builds the holder
 * or throws with the resource name of the first missing view.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias for the root view: bind stores the same cast ConstraintLayout here and in rootView.
     */
    @NonNull
    public final ConstraintLayout clProfile;

    @NonNull
    public final ImageView ivLogo;

    /**
     * The view with this ID must be a ShapeableImageView, because bind assigns the lookup result
     * to that type.
     */
    @NonNull
    public final ShapeableImageView ivProfilePic;

    @NonNull
    public final TextView tvUsername;

    private ItemHomeProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clProfile, @NonNull ImageView ivLogo,
            @NonNull ShapeableImageView ivProfilePic, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.clProfile = clProfile;
        this.ivLogo = ivLogo;
        this.ivProfilePic = ivProfilePic;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true, addView below does it,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_home_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeProfileBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // A root of any other class throws ClassCastException here, before the missing-view
            // check can run.
            ConstraintLayout clProfile = (ConstraintLayout) rootView;

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // If ivLogo exists but ivProfilePic does not, id now holds R.id.ivProfilePic and the
            // break below reports that name.
            id = R.id.ivProfilePic;
            ShapeableImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            return new ItemHomeProfileBinding((ConstraintLayout) rootView, clProfile, ivLogo,
                    ivProfilePic, tvUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
