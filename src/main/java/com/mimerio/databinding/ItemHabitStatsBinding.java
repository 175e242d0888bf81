/*
 * Binds the item_habit_stats layout, whose ConstraintLayout root holds a shaped background image,
 * a second image, and title and description text views. The two inflate overloads create the view
 * tree and pass it to bind. bind looks up all four children in a fixed order and builds the holder
 * only when each one is present; otherwise it throws, naming the first one missing.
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

public final class ItemHabitStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with this ID must be a ShapeableImageView, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivHabitStatsBg;

    @NonNull
    public final ImageView ivStatsImg;

    @NonNull
    public final TextView tvStatsDesc;

    @NonNull
    public final TextView tvStatsTitle;

    private ItemHabitStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivHabitStatsBg, @NonNull ImageView ivStatsImg,
            @NonNull TextView tvStatsDesc, @NonNull TextView tvStatsTitle) {
        this.rootView = rootView;
        this.ivHabitStatsBg = ivHabitStatsBg;
        this.ivStatsImg = ivStatsImg;
        this.tvStatsDesc = tvStatsDesc;
        this.tvStatsTitle = tvStatsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root the parent's layout
        // params; when attaching is requested, the addView call below does it.
        View root = inflater.inflate(R.layout.item_habit_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHabitStatsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order, and id is overwritten before each one, so on a break it
        // names the child that was not found; a layout lacking only ivStatsImg stops at the second
        // lookup and reports that ID.
        missingId: {
            id = R.id.ivHabitStatsBg;
            ShapeableImageView ivHabitStatsBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHabitStatsBg == null) {
                break missingId;
            }

            id = R.id.ivStatsImg;
            ImageView ivStatsImg = ViewBindings.findChildViewById(rootView, id);
            if (ivStatsImg == null) {
                break missingId;
            }

            id = R.id.tvStatsDesc;
            TextView tvStatsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatsDesc == null) {
                break missingId;
            }

            id = R.id.tvStatsTitle;
            TextView tvStatsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatsTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind must receive the layout's
            // ConstraintLayout root, not one of its children.
            return new ItemHabitStatsBinding((ConstraintLayout) rootView, ivHabitStatsBg, ivStatsImg,
                    tvStatsDesc, tvStatsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
