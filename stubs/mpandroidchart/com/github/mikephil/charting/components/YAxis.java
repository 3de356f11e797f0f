// Stand-in for MPAndroidChart's YAxis: in a radar chart, the value range from centre to rim and
// the web's rings (one per label).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
