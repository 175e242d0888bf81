/*
 * Sends a click to HomeTabFragment.openExclusiveContent when its type is 0 and to
 * FullScreenVideoActivity.onFinishClicked for any other type, casting the stored target to match.
 */
package com.mimerio.ebt.screens.home;

import android.view.View;

import com.mimerio.ebt.screens.training.FullScreenVideoActivity;

public final class HomeClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public HomeClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Only 0 is tested, so every other value, negative ones included, takes the video activity
        // branch.
        if (type == 0) {
            HomeTabFragment.openExclusiveContent((HomeTabFragment) target, view);
        } else {
            FullScreenVideoActivity.onFinishClicked((FullScreenVideoActivity) target, view);
        }
    }
}
