/*
 * Adapts a radio group's checked-change callback to a static handler on one of two fragments,
 * passing along the fragment stored at construction together with the group and the checked id.
 */
package com.mimerio.ebt.screens.nutrition.fd;

import android.widget.RadioGroup;

import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddFragment;
import com.mimerio.engine.ui.CoreFragment;

// Shared listener: kind 0 routes to FDSearchFragment, any other kind to ShoppingAddFragment
public final class FDCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set once in the constructor; the stored fragment must be the type this value selects, or the
     * cast in onCheckedChanged throws ClassCastException.
     */
    public final int kind;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        CoreFragment coreFragment = this.fragment;
        switch (kind) {
            case 0:
                FDSearchFragment.onTabCheckChanged((FDSearchFragment) coreFragment, radioGroup, checkedId);
                return;
            default:
                ShoppingAddFragment.onTabCheckedChanged((ShoppingAddFragment) coreFragment, radioGroup, checkedId);
                return;
        }
    }

    public final CoreFragment fragment;

    public FDCheckedChangeListener(CoreFragment coreFragment, int kind) {
        this.kind = kind;
        this.fragment = coreFragment;
    }
}
