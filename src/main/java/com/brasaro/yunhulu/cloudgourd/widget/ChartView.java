package com.brasaro.yunhulu.cloudgourd.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the patent charts of the manage tab: a pie of a holder's patents by type, and one line
 * per type of the patents counted by year, with the years along the x axis. The three types keep
 * the same colours in both charts (orange, blue, red).
 */
public class ChartView {

    private static final int[] TYPE_COLORS = {R.color.orange_bg, R.color.blue_bg, R.color.red_text};
    private static final String[] TYPE_NAMES = {"外观专利", "实用新型", "发明专利"};

    /**
     * Makes sure the pie shows something: one that has no slices yet gets three empty ones.
     */
    public static void getPie(PieChart chart) {
        if (chart.getData() == null) {
            setPieData(chart, 0, 0, 0, "", "", "");
        }
        chart.invalidate();
    }

    /**
     * Shows three slices with their counts and labels.
     */
    public static void setPieData(PieChart chart, double a1, double a2, double a3, String label1, String label2,
                                  String label3) {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry((float) a1, label1));
        entries.add(new PieEntry((float) a2, label2));
        entries.add(new PieEntry((float) a3, label3));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors(chart.getContext()));
        chart.setData(new PieData(dataSet));
    }

    /**
     * Shows one line per type; entry i is the type's count in years[i] (0 where the map has no
     * count for that year). The maps are read here and not kept.
     */
    public static void setLineData(LineChart chart, Map<String, Object> a1, Map<String, Object> a2,
                                   Map<String, Object> a3, List<String> years) {
        List<Map<String, Object>> counts = new ArrayList<>();
        counts.add(a1);
        counts.add(a2);
        counts.add(a3);
        int[] colors = colors(chart.getContext());
        LineDataSet[] lines = new LineDataSet[counts.size()];
        for (int type = 0; type < lines.length; type++) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; years != null && i < years.size(); i++) {
                entries.add(new Entry(i, count(counts.get(type), years.get(i))));
            }
            lines[type] = new LineDataSet(entries, TYPE_NAMES[type]);
            lines[type].setColor(colors[type]);
        }
        chart.setData(new LineData(lines));
    }

    /**
     * Labels the x axis with the years (entry i stands for years[i]).
     */
    public static void getLine(Context context, LineChart chart, List<String> years) {
        final List<String> labels = years == null ? new ArrayList<String>() : new ArrayList<>(years);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = Math.round(value);
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });
        chart.invalidate();
    }

    private static float count(Map<String, Object> counts, String year) {
        Object value = counts == null ? null : counts.get(year);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return value == null ? 0f : Float.parseFloat(value.toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static int[] colors(Context context) {
        int[] colors = new int[TYPE_COLORS.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(context, TYPE_COLORS[i]);
        }
        return colors;
    }
}
