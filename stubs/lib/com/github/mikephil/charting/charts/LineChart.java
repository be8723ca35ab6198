// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry reached here):
// a chart here is a plain view that holds its data; written from the app's callers and the chart
// data they build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * A line chart: its lines and its x axis.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }
}
