/*
 * Sends a click to one of two static handlers chosen by kind, passing the single stored owner cast
 * to what that handler needs.
 */
package com.mimerio.ebt.screens.nutrition;

import android.app.Dialog;
import android.view.View;

import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;

public final class ActivityFieldClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener so that both a Dialog and a SetupProfileFragment
     * can be stored here; the click then casts it to the concrete type its kind requires.
     */
    public final View.OnCreateContextMenuListener owner;

    public ActivityFieldClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.owner = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.owner;
        switch (i) {
            case 0:
                ShoppingDetailFragment.dismissAlertDialog((Dialog) onCreateContextMenuListener, view);
                return;
            default:
                SetupProfileFragment.openActivityPicker((SetupProfileFragment) onCreateContextMenuListener, view);
                return;
        }
    }
}
