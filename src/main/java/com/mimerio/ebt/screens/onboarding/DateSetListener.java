/*
 * Forwards a date picker's chosen year, month and day, and the picker itself, to a static handler
 * on the fragment stored at construction. The month arrives zero-based, as DatePicker reports it,
 * and is passed through unchanged.
 */
package com.mimerio.ebt.screens.onboarding;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.mimerio.ebt.screens.progress.EditWeightFragment;

// Shared listener: kind 0 routes to SetupProfileFragment, any other kind to EditWeightFragment
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                SetupProfileFragment.onDateSet((SetupProfileFragment) fragment, datePicker, year, month, dayOfMonth);
                return;
            default:
                EditWeightFragment.onDateSet((EditWeightFragment) fragment, datePicker, year, month, dayOfMonth);
                return;
        }
    }

    /**
     * Cast on each callback to the fragment type kind selects, so a mismatched pairing fails with
     * ClassCastException.
     */
    public final Fragment fragment;

    public DateSetListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
