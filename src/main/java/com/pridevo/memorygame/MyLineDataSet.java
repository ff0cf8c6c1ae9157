/*
 * A chart line data set that applies fixed styling when constructed: a 2.5-wide smooth cubic line,
 * small black point circles, black value labels at size 10, a fill color and the left Y axis.
 */
package com.pridevo.memorygame;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class MyLineDataSet extends LineDataSet {

    public MyLineDataSet(List<Entry> yVals, String label) {
        super(yVals,label);
            setColor(R.color.colorPrimary);
            setLineWidth(2.5f);
            setCircleColor(Color.BLACK);
            setCircleRadius(1f);
            setFillColor(Color.rgb(240, 238, 70));
            setMode(LineDataSet.Mode.CUBIC_BEZIER);
            setDrawValues(true);
            setValueTextSize(10f);
            setValueTextColor(Color.BLACK);
        setAxisDependency(YAxis.AxisDependency.LEFT);
    }
}
