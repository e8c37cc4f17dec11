/*
 * Stand-in for MPAndroidChart 1.x's data.PieData (the library is not served here), with the members
 * the app calls: the slice labels (one per entry, in order) and the data set.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public final class PieData {
    private final ArrayList<String> xVals;
    private final PieDataSet dataSet;

    public PieData(ArrayList<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
