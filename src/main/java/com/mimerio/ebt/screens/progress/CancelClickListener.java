/*
 * Relays a dialog button click to one of three static handlers, passing the stored target, the
 * dialog and the button index.
 */
package com.mimerio.ebt.screens.progress;

import android.content.DialogInterface;

import com.mimerio.ebt.utils.AlertDialogCommon;
import com.mimerio.engine.ui.CoreFragment;
import com.mimerio.engine.ui.ItemClickListener;

// Shared listener: kind selects ImageDetailFragment, AlertDialogCommon or CoreFragment handling
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;

        // Only 0 and 1 pick the image detail and OK/cancel handlers; every other value, negatives
        // included, falls through to the CoreFragment handler.
        switch (kind) {
            case 0:
                ImageDetailFragment.onConfirmClick((ImageDetailFragment) target, dialogInterface, which);
                return;
            case 1:
                AlertDialogCommon.handleOkCancelNegativeClick((AlertDialogCommon.OnOkCancelDialogListener) target, dialogInterface, which);
                return;
            default:
                CoreFragment.handleDialogClick((ItemClickListener) target, dialogInterface, which);
                return;
        }
    }

    public CancelClickListener(int kind, Object o) {
        this.kind = kind;
        target = o;
    }

    /**
     * Typed as Object so one class can serve three unrelated receivers; it must be the type kind
     * selects.
     */
    public final Object target;
}
