// Stand-in for MPAndroidChart's XAxis: in a radar chart, the labels around the web (one per spoke).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
