package com.github.mikephil.charting.data;

/**
 * Stand-in for the charting library's LineData, which Maven Central does not serve: the data sets
 * of one chart.
 */
public class LineData {
    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.length;
    }

    /**
     * An index out of range throws here; the library returns null.
     */
    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
