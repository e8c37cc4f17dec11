/*
 * Stand-in for MPAndroidChart 1.x's data.BarData (the library is not served here), under the name the
 * app calls: the x labels and the bar data sets.
 */
package fuck;

import java.util.ArrayList;

public final class BarChartData {
    public final ArrayList<String> xLabels;
    public final ArrayList<StackedBarDataSet> dataSets;

    public BarChartData(ArrayList<String> xLabels, ArrayList<StackedBarDataSet> dataSets) {
        this.xLabels = xLabels;
        this.dataSets = dataSets;
    }
}
