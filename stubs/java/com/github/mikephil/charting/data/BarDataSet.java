/*
 * Stand-in for MPAndroidChart 1.x's data.BarDataSet (the library is not served here), with the members
 * the app calls: the bars, the colour of each stack level, the stack labels and the space left between
 * bars (a fraction of a bar's slot).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public final class BarDataSet {
    private final ArrayList<BarEntry> yVals;
    private float barSpace = 0.15f;
    private int[] colors = {0xff8cebff};
    private String[] stackLabels = {};

    public BarDataSet(ArrayList<BarEntry> yVals, String label) {
        this.yVals = yVals;
    }

    public ArrayList<BarEntry> getYVals() {
        return yVals;
    }

    public void setBarSpacePercent(float percent) {
        barSpace = percent / 100f;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }
}
