// Stand-in for MPAndroidChart's ValueFormatter: turns an axis or data value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** Whole numbers without decimals, others with one. */
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
