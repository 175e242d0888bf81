/*
 * Forwards a date picked in a DatePickerDialog to the fragment given at construction. Type 0 calls
 * HabitGoalsFragment.onDatePicked and any other type calls AddWeightFragment.onDateSet; each
 * receives the picker and the year, month and day unchanged.
 */
package com.mimerio.ebt.screens.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.mimerio.ebt.screens.progress.AddWeightFragment;
import com.mimerio.engine.ui.CoreFragment;

public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final CoreFragment fragment;

    public DateSetDispatcher(CoreFragment coreFragment, int type) {
        this.type = type;
        this.fragment = coreFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int type = this.type;
        CoreFragment coreFragment = this.fragment;
        // The fragment is cast to the class of the branch taken, so the type code and the fragment
        // must agree or the callback throws ClassCastException.
        if (type == 0) {
            HabitGoalsFragment.onDatePicked((HabitGoalsFragment) coreFragment, datePicker, year, month, dayOfMonth);
        } else {
            AddWeightFragment.onDateSet((AddWeightFragment) coreFragment, datePicker, year, month, dayOfMonth);
        }
    }
}
