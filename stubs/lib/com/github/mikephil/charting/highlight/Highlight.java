// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry reached here):
// a chart here is a plain view that holds its data; written from the app's callers and the chart
// data they build.
package com.github.mikephil.charting.highlight;

/**
 * Where a selection was made, as the selection listener receives it. The charts here report no
 * selection.
 */
public class Highlight {
}
