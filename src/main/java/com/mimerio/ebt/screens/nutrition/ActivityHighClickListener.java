/*
 * Forwards a view click to one of three static handlers by kind. Each handler receives the owner
 * and holder cast to its own parameter types, plus the view.
 */
package com.mimerio.ebt.screens.nutrition;

import android.app.Dialog;
import android.view.View;

import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;
import com.mimerio.ebt.utils.AlertDialogCommon;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActivityHighClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ActivityHighClickListener(int i, Object obj, Object obj2) {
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
                ShoppingListAdapter.BannerViewHolder.onBannerClick((ShoppingListAdapter) obj2, (ShoppingListAdapter.BannerViewHolder) obj, view);
                return;
            case 1:
                SetupProfileFragment.selectHighActivity((SetupProfileFragment) obj2, (BottomSheetDialog) obj, view);
                return;
            default:
                // Every kind other than 0 and 1 lands here, treating owner as an
                // AlertDialogCommon.OnOkCancelDialogListener and holder as the Dialog passed to
                // the cancel handler.
                AlertDialogCommon.handleCustomCancelClick((AlertDialogCommon.OnOkCancelDialogListener) obj2, (Dialog) obj, view);
                return;
        }
    }
}
