/*
 * Stand-in for MPAndroidChart 1.x's data.BarData (the library is not served here), with the members
 * the app calls: the x labels and the bar data sets.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public final class BarData {
    private final ArrayList<String> xVals;
    private final ArrayList<BarDataSet> dataSets;

    public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<BarDataSet> getDataSets() {
        return dataSets;
    }
}
