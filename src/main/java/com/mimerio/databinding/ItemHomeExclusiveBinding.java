/*
 * Binds the item_home_exclusive layout: a ConstraintLayout root, also exposed as clExclusive,
 * holding a trophy image and a title text view. The inflate overloads produce the tree and call
 * bind, which resolves the two children or throws, naming the absent one.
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

public final class ItemHomeExclusiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout clExclusive;

    @NonNull
    public final ImageView ivTrophy;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeExclusiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clExclusive, @NonNull ImageView ivTrophy,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clExclusive = clExclusive;
        this.ivTrophy = ivTrophy;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeExclusiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_exclusive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeExclusiveBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The root is not looked up: if the view passed in is not a ConstraintLayout, the cast
            // throws a ClassCastException.
            ConstraintLayout clExclusive = (ConstraintLayout) rootView;

            id = R.id.ivTrophy;
            ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
            if (ivTrophy == null) {
                break missingId;
            }

            // Runs only after ivTrophy was found, so a break from here always reports tvTitle's
            // ID.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeExclusiveBinding((ConstraintLayout) rootView, clExclusive, ivTrophy,
                    tvTitle);
        }
        // id holds the ID of whichever of the two lookups returned null; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
