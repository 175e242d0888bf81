/*
 * Bridges a dialog button click to one of two static confirm handlers. It hands over the EditText,
 * fragment and item stored at construction, along with the dialog and the pressed button index.
 * One object serves both screens, and only kind decides which handler runs.
 */
package com.mimerio.ebt.screens.nutrition.sl;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mimerio.ebt.models.MealItems;
import com.mimerio.ebt.screens.training.SelectSwapExerciseFragment;
import com.mimerio.engine.ui.CoreFragment;

// Shared listener: kind 0 routes to ShoppingAddFragment, any other kind to SelectSwapExerciseFragment
public final class SwapConfirmClickListener implements DialogInterface.OnClickListener {
    public final EditText text;

    public final CoreFragment fragment;

    /**
     * Passed uncast to the swap handler but cast to MealItems for kind 0, so a kind-0 caller must
     * store a MealItems here.
     */
    public final Object item;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        EditText editText = this.text;
        Object item = this.item;
        CoreFragment coreFragment = this.fragment;
        switch (kind) {
            case 0:
                ShoppingAddFragment.onDaysDialogConfirmed(editText, (ShoppingAddFragment) coreFragment, (MealItems) item, dialogInterface, which);
                return;
            default:
                SelectSwapExerciseFragment.confirmSwap(editText, (SelectSwapExerciseFragment) coreFragment, item, dialogInterface, which);
                return;
        }
    }

    public SwapConfirmClickListener(EditText editText, CoreFragment coreFragment, Object item, int kind) {
        this.kind = kind;
        this.text = editText;
        this.fragment = coreFragment;
        this.item = item;
    }
}
