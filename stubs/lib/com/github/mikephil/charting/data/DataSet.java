// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry reached here):
// a chart here is a plain view that holds its data; written from the app's callers and the chart
// data they build.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled series of entries with the colours to show them in.
 */
public class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int[] colors = new int[0];

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colorValues) {
        colors = colorValues;
    }

    public List<T> getEntries() {
        return entries;
    }

    /** The colour of entry i: the colours given, in turn (grey when none is). */
    public int getColor(int i) {
        return colors.length == 0 ? 0xFF999999 : colors[i % colors.length];
    }
}
