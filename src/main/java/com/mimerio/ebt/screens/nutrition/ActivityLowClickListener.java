/*
 * Forwards a view click to one of five static handlers by kind, passing owner and holder cast to
 * each handler's parameter types together with the view. Instances come either from the general
 * three-argument constructor or from the two-argument one, which fixes kind 3 so the click reaches
 * SetupProfileFragment.selectLowActivity.
 */
package com.mimerio.ebt.screens.nutrition;

import android.view.View;

import com.mimerio.ebt.screens.nutrition.fd.FDMyMealsAdapter;
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;
import com.mimerio.ebt.screens.training.TrainingWeekAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActivityLowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ActivityLowClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
    }

    /**
     * Assigns the fragment to holder and the dialog to owner, the layout case 3 reads; swapping
     * them would throw ClassCastException on click.
     */
    public ActivityLowClickListener(SetupProfileFragment setupProfileFragment, BottomSheetDialog dialog) {
        this.kind = 3;
        this.holder = setupProfileFragment;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.holder;
        Object obj2 = this.owner;
        // Cases 0, 1 and 3 read BottomSheetDialog from owner and the fragment from holder. Case 2
        // and the default read the adapter from owner.
        switch (i) {
            case 0:
                MealListFragment.onSwapOptionClicked((MealListFragment) obj, (BottomSheetDialog) obj2, view);
                return;
            case 1:
                ShoppingDetailFragment.onAddOptionDismissed((BottomSheetDialog) obj2, (ShoppingDetailFragment) obj, view);
                return;
            case 2:
                FDMyMealsAdapter.HeaderViewHolder.onHeaderClick((FDMyMealsAdapter) obj2, (FDMyMealsAdapter.HeaderViewHolder) obj, view);
                return;
            case 3:
                SetupProfileFragment.selectLowActivity((SetupProfileFragment) obj, (BottomSheetDialog) obj2, view);
                return;
            default:
                // Any kind beyond 3, including negative values, reaches this TrainingWeekAdapter
                // handler.
                TrainingWeekAdapter.BannerViewHolder.onBackClick((TrainingWeekAdapter) obj2, (TrainingWeekAdapter.BannerViewHolder) obj, view);
                return;
        }
    }
}
