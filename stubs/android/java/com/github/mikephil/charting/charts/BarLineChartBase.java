/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served on Maven Central):
 * only the members the app uses; it keeps what it is given so tests can read it back.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** The shared part of LineChart and BarChart; draws its data sets plainly, scaled to the view. */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private boolean mTouchEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private float mExtraBottomOffset = 0f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) { mData = data; invalidate(); }
    public T getData() { return mData; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public void setDescription(Description desc) { mDescription = desc; }
    public Description getDescription() { return mDescription; }
    /**
     * These flags are only stored and no gesture handling reads them, while in the library they
     * govern touch, zoom and drag.
     */
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    /**
     * Only stored here; the library adds this offset below the content area when it lays out.
     */
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }

    /** No animation here: the data is simply drawn. */
    public void animateX(int durationMillis) { invalidate(); }

    /** Draws one data set; px and py map a value to view coordinates within bounds. */
    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float[] bounds);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn; the library draws a no-data message instead.
        if (mData == null) return;
        // bounds: xMin, xMax, yMin (never above 0), yMax, over every entry.
        float[] bounds = {Float.MAX_VALUE, -Float.MAX_VALUE, 0f, -Float.MAX_VALUE};
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                bounds[0] = Math.min(bounds[0], e.getX()); bounds[1] = Math.max(bounds[1], e.getX());
                bounds[2] = Math.min(bounds[2], e.getY()); bounds[3] = Math.max(bounds[3], e.getY());
            }
        }
        if (bounds[0] > bounds[1]) return;
        // Only data sets are drawn; axes, grid lines, legend and description are never drawn,
        // unlike in the library.
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            drawDataSet(canvas, set, bounds);
        }
    }

    protected float px(float x, float[] b) {
        float pad = getWidth() * 0.05f;
        return b[1] == b[0] ? getWidth() / 2f : pad + (x - b[0]) / (b[1] - b[0]) * (getWidth() - 2 * pad);
    }

    protected float py(float y, float[] b) {
        float pad = getHeight() * 0.05f;
        return b[3] <= b[2] ? getHeight() - pad : getHeight() - pad - (y - b[2]) / (b[3] - b[2]) * (getHeight() - 2 * pad);
    }
}
