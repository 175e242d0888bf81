package com.mimerio.ebt.screens.nutrition;

import android.view.View;

import com.mimerio.ebt.screens.training.TrainingDayAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * kind 0 casts owner to BottomSheetDialog and holder to ShoppingDetailFragment. Any other kind
 * treats owner as TrainingDayAdapter and holder as its BannerViewHolder. Wrong pairs fail with
 * ClassCastException on click.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public BackClickListener(int i, Object obj, Object obj2) {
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
                ShoppingDetailFragment.onDeleteOptionClicked((BottomSheetDialog) obj2, (ShoppingDetailFragment) obj, view);
                return;
            default:
                TrainingDayAdapter.BannerViewHolder.handleBackClick((TrainingDayAdapter) obj2, (TrainingDayAdapter.BannerViewHolder) obj, view);
                return;
        }
    }
}
