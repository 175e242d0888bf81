/*
 * Gives typed access to the views of the fragment_copy_meal layout, including a header layout that
 * is wrapped in its own HeaderBinding. Both inflate overloads inflate the layout and pass it to
 * bind. bind finds the button and the two NumberPicker views by ID and builds the nested header
 * binding from the view found under R.id.mHeader. The first lookup that returns null ends in a
 * NullPointerException that names the ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentCopyMealBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final NumberPicker dPicker;

    /**
     * The same object as the root: bind casts rootView into this field instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;

    /**
     * Holds a binding rather than a view; bind builds it by calling HeaderBinding.bind on the view
     * found under R.id.mHeader.
     */
    @NonNull
    public final HeaderBinding mHeader;

    @NonNull
    public final NumberPicker mealTypeWV;

    private FragmentCopyMealBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
            @NonNull NumberPicker dPicker, @NonNull ConstraintLayout linearLayout3,
            @NonNull HeaderBinding mHeader, @NonNull NumberPicker mealTypeWV) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.dPicker = dPicker;
        this.linearLayout3 = linearLayout3;
        this.mHeader = mHeader;
        this.mealTypeWV = mealTypeWV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCopyMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCopyMealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; the parent, when given, only supplies
        // layout parameters, and addView below attaches the root if asked, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_copy_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCopyMealBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so on a break it holds the missing view's ID; for
        // example, a missing mealTypeWV leaves id at R.id.mealTypeWV after the other three views
        // were found.
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.dPicker;
            NumberPicker dPicker = ViewBindings.findChildViewById(rootView, id);
            if (dPicker == null) {
                break missingId;
            }

            ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

            id = R.id.mHeader;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View mHeader = ViewBindings.findChildViewById(rootView, id);
            if (mHeader == null) {
                break missingId;
            }
            // The nested bind runs before mealTypeWV is checked, so the header binding is built
            // even when a later lookup then fails.
            HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

            id = R.id.mealTypeWV;
            NumberPicker mealTypeWV = ViewBindings.findChildViewById(rootView, id);
            if (mealTypeWV == null) {
                break missingId;
            }

            return new FragmentCopyMealBinding((ConstraintLayout) rootView, btnContinue, dPicker,
                    linearLayout3, binding_mHeader, mealTypeWV);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
