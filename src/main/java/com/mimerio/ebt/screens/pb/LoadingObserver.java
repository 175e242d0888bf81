/*
 * Receives observer change notifications and hands each value to one of two fragment handlers,
 * casting the value to the type that handler takes.
 */
package com.mimerio.ebt.screens.pb;

import androidx.lifecycle.Observer;

import com.mimerio.ebt.models.PBExProgressionResponse;
import com.mimerio.ebt.screens.pb.exprogress.PBExProgressionFragment;
import com.mimerio.engine.ui.CoreFragment;

// Shared observer: kind 0 routes to PBExFragment, any other kind to PBExProgressionFragment
public final class LoadingObserver implements Observer {
    public final CoreFragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        CoreFragment coreFragment = this.fragment;
        // The raw Observer type delivers Object, so the observed source must emit Boolean for kind
        // 0 and PBExProgressionResponse otherwise; any other value type fails the cast.
        switch (kind) {
            case 0:
                PBExFragment.onLoadingChanged((PBExFragment) coreFragment, (Boolean) value);
                return;
            default:
                PBExProgressionFragment.deliverPbResponse((PBExProgressionFragment) coreFragment, (PBExProgressionResponse) value);
                return;
        }
    }

    public LoadingObserver(CoreFragment coreFragment, int kind) {
        this.kind = kind;
        this.fragment = coreFragment;
    }
}
