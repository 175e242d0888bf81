/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served on Maven Central):
 * only the members the app uses; it keeps what it is given so tests can read it back.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws each entry as a bar from the bottom up to its value. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float[] b) {
        int n = Math.max(1, set.getEntryCount());
        float half = getWidth() / (n * 3f);
        for (Entry e : set.getValues()) {
            float x = px(e.getX(), b);
            // Bar width comes from view width and entry count; the library uses BarData's bar
            // width in x units.
            canvas.drawRect(x - half, py(e.getY(), b), x + half, py(b[2], b), mPaint);
        }
    }
}
