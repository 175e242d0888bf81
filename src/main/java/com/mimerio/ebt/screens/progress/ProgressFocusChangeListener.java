/*
 * Reacts to a view gaining or losing focus, either by passing the change to a fragment handler or
 * by recomputing a search field's state and applying it.
 */
package com.mimerio.ebt.screens.progress;

import android.view.View;

import textfield.SearchField;

// Shared listener: kind 0 routes to AddMeasurementsFragment, any other kind to a SearchField
public final class ProgressFocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;

    public final int kind;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                AddMeasurementsFragment.onDateFieldFocus((AddMeasurementsFragment) this.target, view, hasFocus);
                return;
            default:
                SearchField searchField = (SearchField) this.target;
                // The view and hasFocus arguments go unused here; the field derives its state
                // itself through computeState.
                searchField.applyState(searchField.computeState());
                return;
        }
    }

    public ProgressFocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
