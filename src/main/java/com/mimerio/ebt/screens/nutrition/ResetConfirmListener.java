/*
 * Passes a dialog button press, together with the boolean flag and MealListFragment captured at
 * construction, to MealListFragment.onResetConfirmed, so one class serves both flag values.
 */
package com.mimerio.ebt.screens.nutrition;

import android.content.DialogInterface;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final boolean flag;
    public final MealListFragment owner;

    public ResetConfirmListener(MealListFragment mealListFragment, boolean z) {
        this.flag = z;
        this.owner = mealListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MealListFragment.onResetConfirmed(this.flag, this.owner, dialogInterface, i);
    }
}
