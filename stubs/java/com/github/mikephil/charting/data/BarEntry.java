/*
 * Stand-in for MPAndroidChart 1.x's data.BarEntry with stacked values (the library is not served
 * here): the values of one bar, bottom first, at an x index.
 */
package com.github.mikephil.charting.data;

public final class BarEntry {
    private final float[] vals;
    private final int xIndex;

    public BarEntry(float[] vals, int xIndex) {
        this.vals = vals;
        this.xIndex = xIndex;
    }

    public float[] getVals() {
        return vals;
    }

    public int getXIndex() {
        return xIndex;
    }
}
