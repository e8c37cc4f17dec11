/*
 * Stand-in for MPAndroidChart 1.x's data.PieData (the library is not served here), under the name the
 * app calls: the slice labels (one per entry, in order) and the data set.
 */
package fuck;

import java.util.ArrayList;

public final class PieChartData {
    public final ArrayList<String> xLabels;
    public final PieChartDataSet dataSet;

    public PieChartData(ArrayList<String> xLabels, PieChartDataSet dataSet) {
        this.xLabels = xLabels;
        this.dataSet = dataSet;
    }
}
