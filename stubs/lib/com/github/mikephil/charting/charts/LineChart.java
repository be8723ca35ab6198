// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry reached here):
// a chart here is a plain view that holds its data; written from the app's callers and the chart
// data they build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A line chart: its lines and its x axis. Each line joins its entries in order, spread over the
 * width, from 0 at the bottom to the largest value of all lines near the top.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        float max = 0;
        for (LineDataSet set : getData().getDataSets()) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getY());
            }
        }
        float pad = getHeight() * 0.1f;
        paint.setStrokeWidth(4);
        for (LineDataSet set : getData().getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor(0));
            for (int i = 1; i < entries.size() && max > 0; i++) {
                float step = (getWidth() - 2 * pad) / (entries.size() - 1);
                canvas.drawLine(pad + (i - 1) * step, getHeight() - pad - (getHeight() - 2 * pad) * entries.get(i - 1).getY() / max,
                        pad + i * step, getHeight() - pad - (getHeight() - 2 * pad) * entries.get(i).getY() / max, paint);
            }
        }
    }
}
