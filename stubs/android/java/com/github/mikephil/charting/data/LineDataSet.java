/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served on Maven Central):
 * only the members the app uses; it keeps what it is given so tests can read it back.
 */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean mDrawCircles = true;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private Drawable mFillDrawable;
    /**
     * Starts empty; the library starts it with one default color.
     */
    private List<Integer> mCircleColors = new ArrayList<>();
    private boolean mDrawHorizontalHighlight = true;
    private boolean mDrawVerticalHighlight = true;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    /**
     * Kept as given; the library ignores radii below 1 and converts to pixels.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * Likewise, the library ignores values below 0.5 here.
     */
    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = radius; }
    public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public Drawable getFillDrawable() { return mFillDrawable; }

    /** colors are resource ids, resolved with the context. */
    public void setCircleColors(int[] colors, Context c) {
        mCircleColors = new ArrayList<>();
        for (int color : colors) mCircleColors.add(c.getResources().getColor(color, c.getTheme()));
    }

    public List<Integer> getCircleColors() { return mCircleColors; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { mDrawVerticalHighlight = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }
    public boolean isVerticalHighlightIndicatorEnabled() { return mDrawVerticalHighlight; }
}
