/*
 * Dispatches a view click by kind to one of four actions on the single stored owner, casting it to
 * the type each action needs.
 */
package com.mimerio.ebt.screens.nutrition;

import android.view.View;

import com.mimerio.ebt.screens.onboarding.ContactInformationFragment;
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment;

import widget.ClickAction;

public final class DobFieldClickListener implements View.OnClickListener{
    public final int kind;
    public final Object owner;

    public DobFieldClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecipeListFragment.clearSearch((RecipeListFragment) this.owner, view);
                return;
            case 1:
                ContactInformationFragment.openContactSelectionSheet((ContactInformationFragment) this.owner, view);
                return;
            case 2:
                SetupProfileFragment.openDatePicker((SetupProfileFragment) this.owner, view);
                return;
            default:
                ((ClickAction) this.owner).perform();
                return;
        }
    }
}
