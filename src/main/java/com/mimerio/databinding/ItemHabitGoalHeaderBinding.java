/*
 * Wraps an inflated item_habit_goal_header layout and keeps direct references to its card, graph
 * image, content container and four text views, so callers don't repeat view lookups. Both inflate
 * overloads pass their result to bind. bind looks up every child once, then either builds the
 * immutable holder or throws, naming the first view it could not find. getRoot returns the
 * ConstraintLayout root, which the layout must have because bind casts to it.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Instances are created only through bind, so once one exists every public field is non-null.
 */
public final class ItemHabitGoalHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvHabit;

    @NonNull
    public final ImageView ivgraph;

    @NonNull
    public final RelativeLayout rlCardContent;

    @NonNull
    public final TextView tvHowYouDid;

    @NonNull
    public final TextView tvWeekRange;

    @NonNull
    public final TextView tvWeekReview;

    @NonNull
    public final TextView tvWeekReviewDesc;

    private ItemHabitGoalHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvHabit,
            @NonNull ImageView ivgraph, @NonNull RelativeLayout rlCardContent,
            @NonNull TextView tvHowYouDid, @NonNull TextView tvWeekRange,
            @NonNull TextView tvWeekReview, @NonNull TextView tvWeekReviewDesc) {
        this.rootView = rootView;
        this.cvHabit = cvHabit;
        this.ivgraph = ivgraph;
        this.rlCardContent = rlCardContent;
        this.tvHowYouDid = tvHowYouDid;
        this.tvWeekRange = tvWeekRange;
        this.tvWeekReview = tvWeekReview;
        this.tvWeekReviewDesc = tvWeekReviewDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitGoalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitGoalHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added by hand below, so the parent
        // only supplies layout params here; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_habit_goal_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHabitGoalHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id still
        // holding the failed lookup; if only tvWeekRange is absent, the first four lookups succeed
        // and id is R.id.tvWeekRange at the throw.
        missingId: {
            id = R.id.cvHabit;
            CardView cvHabit = ViewBindings.findChildViewById(rootView, id);
            if (cvHabit == null) {
                break missingId;
            }

            id = R.id.ivgraph;
            ImageView ivgraph = ViewBindings.findChildViewById(rootView, id);
            if (ivgraph == null) {
                break missingId;
            }

            id = R.id.rlCardContent;
            RelativeLayout rlCardContent = ViewBindings.findChildViewById(rootView, id);
            if (rlCardContent == null) {
                break missingId;
            }

            id = R.id.tvHowYouDid;
            TextView tvHowYouDid = ViewBindings.findChildViewById(rootView, id);
            if (tvHowYouDid == null) {
                break missingId;
            }

            id = R.id.tvWeekRange;
            TextView tvWeekRange = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekRange == null) {
                break missingId;
            }

            id = R.id.tvWeekReview;
            TextView tvWeekReview = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekReview == null) {
                break missingId;
            }

            id = R.id.tvWeekReviewDesc;
            TextView tvWeekReviewDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekReviewDesc == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemHabitGoalHeaderBinding((ConstraintLayout) rootView, cvHabit, ivgraph,
                    rlCardContent, tvHowYouDid, tvWeekRange, tvWeekReview, tvWeekReviewDesc);
        }
        // Turns the failed ID into its resource name, in the form package:id/entry, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
