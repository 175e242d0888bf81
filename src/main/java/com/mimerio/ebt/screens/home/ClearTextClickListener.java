/*
 * Routes a click to one of two actions chosen by the type code given at construction. Code 0
 * forwards to HomeTabFragment.onTrackPersonalBestClicked with the target as the fragment. Any
 * other code treats the target as a SearchField and clears its text.
 */
package com.mimerio.ebt.screens.home;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import textfield.SearchField;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                HomeTabFragment.onTrackPersonalBestClicked((HomeTabFragment) target, view);
                return;
            default:
                // The target must match the type code; a mismatch throws ClassCastException on
                // click.
                SearchField searchField = (SearchField) target;
                EditText editText = searchField.editText;
                // Without an edit text nothing happens. If the Editable is null, the clear is
                // skipped but onTextCleared still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchField.onTextCleared();
                    return;
                }
                return;
        }
    }

    public ClearTextClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
