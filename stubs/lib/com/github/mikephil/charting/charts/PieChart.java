// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry reached here):
// a chart here is a plain view that holds its data; written from the app's callers and the chart
// data they build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * A pie chart: its slices, each as large as its share of the total, in the set's colours.
 */
public class PieChart extends Chart<PieData> {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        for (PieDataSet set : getData().getDataSets()) {
            float total = 0;
            for (PieEntry entry : set.getEntries()) {
                total += entry.getY();
            }
            float start = -90;
            for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
                float sweep = 360 * set.getEntries().get(i).getY() / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
    }
}
