/*
 * Holds the views of the item_home_habit layout, a LinearLayout root that contains an image and a
 * RecyclerView. bind resolves the image and the list, reuses the root as the container field, and
 * throws naming the first child not found. The inflate overloads just create the tree and call
 * bind.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemHomeHabitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivViewHabit;

    /**
     * Not a separate child: bind sets it to the root LinearLayout, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llHomeHabitContainer;

    @NonNull
    public final RecyclerView rvHabitHome;

    private ItemHomeHabitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivViewHabit,
            @NonNull LinearLayout llHomeHabitContainer, @NonNull RecyclerView rvHabitHome) {
        this.rootView = rootView;
        this.ivViewHabit = ivViewHabit;
        this.llHomeHabitContainer = llHomeHabitContainer;
        this.rvHabitHome = rvHabitHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHabitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView attaches afterwards when requested,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHabitBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ivViewHabit;
            ImageView ivViewHabit = ViewBindings.findChildViewById(rootView, id);
            if (ivViewHabit == null) {
                break missingId;
            }

            // This cast sits between the two lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after ivViewHabit was found; if ivViewHabit is missing, the
            // missing-view error is thrown instead.
            LinearLayout llHomeHabitContainer = (LinearLayout) rootView;

            id = R.id.rvHabitHome;
            RecyclerView rvHabitHome = ViewBindings.findChildViewById(rootView, id);
            if (rvHabitHome == null) {
                break missingId;
            }

            return new ItemHomeHabitBinding((LinearLayout) rootView, ivViewHabit,
                    llHomeHabitContainer, rvHabitHome);
        }
        // id is either R.id.ivViewHabit or R.id.rvHabitHome here, whichever lookup returned null
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
