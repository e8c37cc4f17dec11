/*
 * Stand-in for MPAndroidChart 1.x's data.BarDataSet (the library is not served here), under the name
 * the app calls: the bars, the colour of each stack level, the stack labels and the space left between
 * bars (a fraction of a bar's slot).
 */
package fuck;

import java.util.ArrayList;

public final class StackedBarDataSet {
    public final ArrayList<StackedBarEntry> entries;
    public final String label;
    public float barSpacing = 0.15f;
    public int[] colors = {0xff8cebff};
    public String[] stackLabels = {};

    public StackedBarDataSet(ArrayList<StackedBarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
