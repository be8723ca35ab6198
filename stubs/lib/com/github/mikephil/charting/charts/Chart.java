// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry reached here):
// a chart here is a plain view that holds its data and reports a selection; written from the
// app's callers and the chart data they build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view: it holds its data and draws only a plain frame in its place. A tap selects the
 * entry of the first data set that lies under the tap's share of the width (with n entries, the
 * k-th n-th of the width selects entry k) and tells the listener; a tap on a chart without
 * entries selects nothing.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private final Paint framePaint = new Paint();
    private T data;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.LTGRAY);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX());
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(float x) {
        if (selectionListener == null) {
            return;
        }
        DataSet<? extends Entry> set = data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0 || getWidth() == 0) {
            selectionListener.onNothingSelected();
            return;
        }
        int index = Math.max(0, Math.min(set.getEntryCount() - 1, (int) (x * set.getEntryCount() / getWidth())));
        Entry entry = set.getEntryForIndex(index);
        selectionListener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
    }
}
