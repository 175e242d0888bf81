/*
 * Answers a dialog button press by forwarding the dialog and the pressed button's index to one of
 * three static handlers chosen by kind. The listener holds nothing besides kind, so each handler
 * gets only the DialogInterface and button index.
 */
package com.mimerio.ebt.screens.nutrition;

import android.content.DialogInterface;

import com.mimerio.ebt.screens.progress.ImageDetailFragment;
import com.mimerio.ebt.screens.training.SelectSwapExerciseFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MealDetailFragment.dismissDialog(dialogInterface, i);
                return;
            case 1:
                ImageDetailFragment.onCancelClick(dialogInterface, i);
                return;
            default:
                SelectSwapExerciseFragment.dismissDialog(dialogInterface, i);
                return;
        }
    }
}
