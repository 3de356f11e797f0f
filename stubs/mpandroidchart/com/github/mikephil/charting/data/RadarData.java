// Stand-in for MPAndroidChart's RadarData: the data set a radar chart shows.
package com.github.mikephil.charting.data;

public class RadarData {
    private final RadarDataSet dataSet;

    public RadarData(RadarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public RadarDataSet getDataSet() {
        return dataSet;
    }
}
