/*
 * Routes a view click to one of four static screen handlers, picked by the integer kind fixed at
 * construction, and passes that handler the stored owner cast to the type it expects plus the
 * clicked view.
 */
package com.mimerio.ebt.screens.more;

import android.view.View;

import com.mimerio.ebt.screens.nutrition.DislikedIngredientsFragment;
import com.mimerio.ebt.screens.nutrition.fd.FDSearchFragment;
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DismissDialogListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        // The owner's type is checked only here, so a kind paired with the wrong owner constructs
        // without error but throws ClassCastException on the first tap.
        switch (this.kind) {
            case 0:
                MoreFragment.onBackClicked((MoreFragment) obj, view);
                return;
            case 1:
                // Only this branch expects owner to be a BottomSheetDialog rather than a fragment.
                DislikedIngredientsFragment.onDismissClick((com.google.android.material.bottomsheet.BottomSheetDialog) obj, view);
                return;
            case 2:
                FDSearchFragment.onSearchCloseClicked((FDSearchFragment) obj, view);
                return;
            default:
                SetupProfileFragment.openGenderPicker((SetupProfileFragment) obj, view);
                return;
        }
    }
}
