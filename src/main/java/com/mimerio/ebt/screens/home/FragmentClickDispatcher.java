/*
 * Serves clicks for several screens from one listener class. The type code fixed at construction
 * picks a static handler, and the stored target is cast to that handler's owner and passed along
 * with the clicked view. Codes 0 to 3 go to the weigh-in, dialog dismiss, shopping search close
 * and search reset handlers; any other code goes to SelectSwapExerciseFragment.clearSearch.
 */
package com.mimerio.ebt.screens.home;

import android.app.Dialog;
import android.view.View;

import com.mimerio.ebt.screens.nutrition.fd.FDFragment;
import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddFragment;
import com.mimerio.ebt.screens.pb.PBExFragment;
import com.mimerio.ebt.screens.training.SelectSwapExerciseFragment;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int type;
    /**
     * Held as OnCreateContextMenuListener, a type that both fragments and Dialog implement, so one
     * field can carry each kind of target.
     */
    public final View.OnCreateContextMenuListener target;

    public FragmentClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int type) {
        this.type = type;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        // For example, type 1 casts the target to Dialog, so passing a fragment with type 1 throws
        // ClassCastException when clicked.
        switch (type) {
            case 0:
                HomeTabFragment.onWeighInClicked((HomeTabFragment) onCreateContextMenuListener, view);
                return;
            case 1:
                FDFragment.dismissAddToSLDialog((Dialog) onCreateContextMenuListener, view);
                return;
            case 2:
                ShoppingAddFragment.onSearchCloseClick((ShoppingAddFragment) onCreateContextMenuListener, view);
                return;
            case 3:
                PBExFragment.resetSearch((PBExFragment) onCreateContextMenuListener, view);
                return;
            default:
                SelectSwapExerciseFragment.clearSearch((SelectSwapExerciseFragment) onCreateContextMenuListener, view);
                return;
        }
    }
}
