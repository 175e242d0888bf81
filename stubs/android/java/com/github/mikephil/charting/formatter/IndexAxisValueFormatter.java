/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served on Maven Central):
 * only the members the app uses; it keeps what it is given so tests can read it back.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels by index: x value i shows values[i]. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues;

    public IndexAxisValueFormatter(String[] values) { mValues = values != null ? values : new String[0]; }
    public IndexAxisValueFormatter(Collection<String> values) { this(values != null ? values.toArray(new String[0]) : null); }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // MPAndroidChart also blanks values that are not whole; here 1.4 shows values[1].
        return index < 0 || index >= mValues.length ? "" : mValues[index];
    }

    public String[] getValues() { return mValues; }
}
