/*
 * Applies each frame of a ValueAnimator to one of three targets chosen by kind. These are a
 * circular progress view's own handler, a time bar's scrubber scale, or the scale of a search
 * field's animated view.
 */
package com.mimerio.ebt.utils;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import textfield.SearchField;
import textfield.SearchFieldBase;

// Shared listener: kind selects the progress view, the time bar scrubber or the search field view scaling
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                CircularProgressView.handleAnimationUpdate((CircularProgressView) target, valueAnimator);
                return;
            case 1: {
                DefaultTimeBar timeBar = (DefaultTimeBar) target;
                // The animator must produce Float values; only the seekBounds rectangle is
                // invalidated rather than the whole bar.
                timeBar.scrubberScale = (Float) valueAnimator.getAnimatedValue();
                timeBar.invalidate(timeBar.seekBounds);
                return;
            }
            default: {
                SearchFieldBase field = (SearchField) target;
                float scale = (Float) valueAnimator.getAnimatedValue();
                View view = field.animatedView;
                // The same value drives both axes, so the view scales uniformly; for example, 0.5
                // halves both width and height around the view's pivot.
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
        }
    }

    public final Object target;
    public final int kind;

    public AnimationUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
