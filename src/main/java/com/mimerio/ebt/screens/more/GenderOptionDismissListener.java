/*
 * Dispatches a view click to one of three static handlers by kind, passing the owner and holder
 * objects cast to each handler's expected types together with the view. A mismatched pair shows up
 * only as a ClassCastException when the view is clicked.
 */
package com.mimerio.ebt.screens.more;

import android.view.View;

import com.mimerio.ebt.models.MoreListItem;
import com.mimerio.ebt.screens.nutrition.ShoppingDetailFragment;
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;

public final class GenderOptionDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public GenderOptionDismissListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.holder;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // Case 0 takes a MoreListItem as holder rather than a view holder, so the row's
                // data object must be supplied at construction.
                MoreAdapter.ProfileItemViewHolder.onItemRowClick((MoreAdapter) obj2, (MoreListItem) obj, view);
                return;
            case 1:
                // Here owner is the BottomSheetDialog and holder the fragment, the reverse of the
                // default branch.
                ShoppingDetailFragment.onRenameOptionClicked((com.google.android.material.bottomsheet.BottomSheetDialog) obj2, (ShoppingDetailFragment) obj, view);
                return;
            default:
                SetupProfileFragment.selectOtherGender((SetupProfileFragment) obj2, (com.google.android.material.bottomsheet.BottomSheetDialog) obj, view);
                return;
        }
    }
}
