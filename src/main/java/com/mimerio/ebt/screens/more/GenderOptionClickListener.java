/*
 * Dispatches a view click to one of three static handlers by kind, handing each the owner and
 * holder cast to that handler's parameter types along with the view.
 */
package com.mimerio.ebt.screens.more;

import android.view.View;

import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;
import com.mimerio.ebt.screens.progress.SelectPhotosAdapter;

public final class GenderOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public GenderOptionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.holder;
        Object obj2 = this.owner;
        // Kinds other than 0 and 1 reach the default, where the roles flip: owner must be the
        // SelectPhotosAdapter.ResourceViewHolder and holder the SelectPhotosAdapter, unlike case 0
        // where owner is the adapter.
        switch (i) {
            case 0:
                MoreAdapter.ProfileHeaderViewHolder.onProfilePicClick((MoreAdapter) obj2, (MoreAdapter.ProfileHeaderViewHolder) obj, view);
                return;
            case 1:
                SetupProfileFragment.selectFemaleGender((SetupProfileFragment) obj2, (com.google.android.material.bottomsheet.BottomSheetDialog) obj, view);
                return;
            default:
                SelectPhotosAdapter.ResourceViewHolder.onResourceClick((SelectPhotosAdapter.ResourceViewHolder) obj2, (SelectPhotosAdapter) obj, view);
                return;
        }
    }
}
