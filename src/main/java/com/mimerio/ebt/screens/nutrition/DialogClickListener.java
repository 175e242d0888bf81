/*
 * Forwards a view click to one of four static handlers by kind, each given the owner and holder
 * cast to its parameter types and the clicked view.
 */
package com.mimerio.ebt.screens.nutrition;

import android.app.Dialog;
import android.view.View;

import com.mimerio.ebt.models.MealItem;
import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddAdapter;
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;
import com.mimerio.ebt.utils.AlertDialogCommon;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public DialogClickListener(int i, Object obj, Object obj2) {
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
                // In case 0 owner is the MealItem data object and holder the fragment. In cases 1
                // and 2 it is the other way round, with owner as the adapter or fragment.
                MealDetailFragment.onIngredientClick((MealItem) obj2, (MealDetailFragment) obj, view);
                return;
            case 1:
                ShoppingAddAdapter.HeaderViewHolder.handleHeaderClick((ShoppingAddAdapter) obj2, (ShoppingAddAdapter.HeaderViewHolder) obj, view);
                return;
            case 2:
                SetupProfileFragment.selectMaleGender((SetupProfileFragment) obj2, (BottomSheetDialog) obj, view);
                return;
            default:
                // All kinds from 3 upward, and any negative kind, end here with owner as the
                // OK/cancel listener and holder as the Dialog.
                AlertDialogCommon.handleCustomOkClick((AlertDialogCommon.OnOkCancelDialogListener) obj2, (Dialog) obj, view);
                return;
        }
    }
}
