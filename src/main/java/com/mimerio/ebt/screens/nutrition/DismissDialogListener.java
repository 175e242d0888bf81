/*
 * Handles a dialog button press by passing the DialogInterface and button index to
 * MealListFragment.onDialogDismissed for kind 0, and to SelectSwapMealFragment.dismissDialog for
 * every other kind.
 */
package com.mimerio.ebt.screens.nutrition;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MealListFragment.onDialogDismissed(dialogInterface, i);
                return;
            default:
                SelectSwapMealFragment.dismissDialog(dialogInterface, i);
                return;
        }
    }
}
