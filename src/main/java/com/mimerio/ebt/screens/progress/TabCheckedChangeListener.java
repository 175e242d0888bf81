/*
 * Relays a radio group's checked-change callback, with the group and the checked id, to a static
 * handler on one of two fragments chosen by kind.
 */
package com.mimerio.ebt.screens.progress;

import android.widget.RadioGroup;

import com.mimerio.ebt.screens.training.SelectSwapExerciseFragment;
import com.mimerio.engine.ui.CoreFragment;

// Shared listener: kind 0 routes to MeasurementGuideFragment, any other kind to SelectSwapExerciseFragment
public final class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        CoreFragment coreFragment = this.fragment;
        switch (kind) {
            case 0:
                MeasurementGuideFragment.onCheckedChanged((MeasurementGuideFragment) coreFragment, radioGroup, checkedId);
                return;
            default:
                SelectSwapExerciseFragment.onTabChanged((SelectSwapExerciseFragment) coreFragment, radioGroup, checkedId);
                return;
        }
    }

    /**
     * Read on every callback and cast to the fragment type kind selects, so it must match the kind
     * given to the constructor.
     */
    public final CoreFragment fragment;

    public TabCheckedChangeListener(CoreFragment coreFragment, int kind) {
        this.kind = kind;
        this.fragment = coreFragment;
    }
}
