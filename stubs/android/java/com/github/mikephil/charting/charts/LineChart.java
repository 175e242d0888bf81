/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served on Maven Central):
 * only the members the app uses; it keeps what it is given so tests can read it back.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

/** Draws each data set as a polyline with a dot at each entry. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float[] b) {
        // The stroke and radius are fixed: the data set's circle radius and draw-circles flag are
        // ignored here but used by the library.
        mPaint.setStrokeWidth(4f);
        Entry prev = null;
        for (Entry e : set.getValues()) {
            if (prev != null) canvas.drawLine(px(prev.getX(), b), py(prev.getY(), b), px(e.getX(), b), py(e.getY(), b), mPaint);
            canvas.drawCircle(px(e.getX(), b), py(e.getY(), b), 8f, mPaint);
            prev = e;
        }
    }
}
