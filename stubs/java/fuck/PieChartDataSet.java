/*
 * Stand-in for MPAndroidChart 1.x's data.PieDataSet (the library is not served here), under the name
 * the app calls: the slices' values, their colours (used in turn) and the gap between slices in
 * degrees.
 */
package fuck;

import java.util.ArrayList;

public final class PieChartDataSet {
    public final ArrayList<ChartEntry> entries;
    public final String label;
    public float sliceSpacing;
    public ArrayList<Integer> colors = new ArrayList<Integer>();

    public PieChartDataSet(ArrayList<ChartEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }
}
