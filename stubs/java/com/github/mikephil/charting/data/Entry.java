/*
 * Stand-in for MPAndroidChart 1.x's data.Entry (the library is not served here): one value at an x
 * index; the pie chart draws its entries in list order, so the index is not kept.
 */
package com.github.mikephil.charting.data;

public final class Entry {
    private final float val;

    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
