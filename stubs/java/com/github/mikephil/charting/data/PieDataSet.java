/*
 * Stand-in for MPAndroidChart 1.x's data.PieDataSet (the library is not served here), with the members
 * the app calls: the slices' values, their colours (used in turn) and the gap between slices in
 * degrees.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public final class PieDataSet {
    private final ArrayList<Entry> yVals;
    private float sliceSpace;
    private ArrayList<Integer> colors = new ArrayList<Integer>();

    public PieDataSet(ArrayList<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public ArrayList<Entry> getYVals() {
        return yVals;
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }
}
