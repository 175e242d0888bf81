/*
 * Gives typed access to the views of the fragment_create_meal layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass it to bind. bind wraps the
 * header view found under R.id.mealPlanHeader in its own HeaderWithMenuBinding, then finds the
 * meals RecyclerView, the SwipeRefreshLayout and an empty-state TextView. The first lookup that
 * returns null causes a NullPointerException naming that ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentCreateMealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view; callers reach the header's child views through it.
     */
    @NonNull
    public final HeaderWithMenuBinding mealPlanHeader;

    @NonNull
    public final RecyclerView rvMeals;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvEmpty;

    private FragmentCreateMealBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderWithMenuBinding mealPlanHeader, @NonNull RecyclerView rvMeals,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.mealPlanHeader = mealPlanHeader;
        this.rvMeals = rvMeals;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateMealBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateMealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that the inflater returns the layout's own root; attaching, if
        // requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateMealBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each lookup lets the code after this labelled block report the exact
        // view that was missing; if rvMeals is absent, for instance, the header binding has
        // already been built but id equals R.id.rvMeals.
        missingId: {
            id = R.id.mealPlanHeader;
            View mealPlanHeader = ViewBindings.findChildViewById(rootView, id);
            if (mealPlanHeader == null) {
                break missingId;
            }
            // The included header is bound through its own binding class; this runs before the
            // remaining three lookups.
            HeaderWithMenuBinding binding_mealPlanHeader = HeaderWithMenuBinding.bind(mealPlanHeader);

            id = R.id.rvMeals;
            RecyclerView rvMeals = ViewBindings.findChildViewById(rootView, id);
            if (rvMeals == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // The refresh layout and the RecyclerView are looked up separately from the root, so
            // each must keep its own ID in the layout.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when the header view and the three other views were all found; rootView
            // must be a LinearLayout for this cast.
            return new FragmentCreateMealBinding((LinearLayout) rootView, binding_mealPlanHeader,
                    rvMeals, swipeRefreshLayout, tvEmpty);
        }
        // Reports only the first missing ID, as a resource name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
