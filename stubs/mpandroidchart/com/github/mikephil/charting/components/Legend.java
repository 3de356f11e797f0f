// Stand-in for MPAndroidChart's Legend: the data set's colour and label, drawn at the bottom left.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
