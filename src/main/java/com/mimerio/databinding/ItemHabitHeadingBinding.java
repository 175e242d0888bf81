/*
 * Holds the views of the item_habit_heading layout: its RelativeLayout root and the date and day
 * text views inside it. inflate creates the layout and hands it to bind, which resolves the two
 * text views or fails, naming the missing one.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemHabitHeadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout llHabitHeading;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDay;

    private ItemHabitHeadingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llHabitHeading, @NonNull TextView tvDate,
            @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.llHabitHeading = llHabitHeading;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitHeadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself; addView attaches only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_habit_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHabitHeadingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // llHabitHeading is not looked up: it is the root view itself, cast, so the binding
            // exposes the same object through both getRoot and this field.
            RelativeLayout llHabitHeading = (RelativeLayout) rootView;

            // Only tvDate and tvDay can trigger the break; if the root is not a RelativeLayout,
            // the cast above throws a ClassCastException instead.
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            return new ItemHabitHeadingBinding((RelativeLayout) rootView, llHabitHeading, tvDate,
                    tvDay);
        }
        // Reached only by a break; id then holds the ID of tvDate or tvDay, whichever lookup
        // returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
