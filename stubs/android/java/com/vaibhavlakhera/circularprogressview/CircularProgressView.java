/*
 * Stand-in for CircularProgressView of com.github.vaibhavlakhera:circular-progress-view (not served on Maven Central),
 * named as that library names it (GAPS §14: R.styleable.CircularProgressView is its attribute set). Only the members the
 * app uses; it keeps the progress and text it is given and draws a plain ring, arc and text.
 */
package com.vaibhavlakhera.circularprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private final int total = 100;
    private String progressText = "";

    public CircularProgressView(Context context) { super(context); }
    /**
     * Attributes go only to View: this stub reads none, so total stays 100 and colours fixed,
     * while the library's view takes them from its attribute set.
     */
    public CircularProgressView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Progress out of 100; animate is accepted, the arc is redrawn at once. */
    public void setProgress(int progress, boolean animate) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() { return progress; }

    public void setProgressText(String text) {
        progressText = text;
        invalidate();
    }

    public String getProgressText() { return progressText; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) * 0.08f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(0xFF4CAF50);
        canvas.drawArc(oval, 270f, 360f * Math.min(progress, total) / total, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() * 0.15f);
        String[] lines = progressText.split("\n");
        float y = getHeight() / 2f - (lines.length - 1) * paint.getTextSize() / 2f;
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize();
        }
    }
}
