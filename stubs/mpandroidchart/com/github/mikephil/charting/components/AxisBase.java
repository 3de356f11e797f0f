// Stand-in for MPAndroidChart's AxisBase: an axis's range, label count and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    private float axisMaximum = Float.NaN;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    /** NaN until set: the chart then uses the data's largest value. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Labels are always spread evenly from the minimum to the maximum, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
