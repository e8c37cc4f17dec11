/*
 * Stand-in for MPAndroidChart 1.x's utils.ColorTemplate (the library is not served here), with the
 * members the app calls: two lists of colours that tell slices apart.
 */
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xffc0ff8c, 0xfffff78c, 0xffffd08c, 0xff8ceaff, 0xffff8c9d};
    public static final int[] JOYFUL_COLORS = {0xffd9506b, 0xfffe9507, 0xfffec712, 0xff6ab675, 0xff358ab8};

    private ColorTemplate() {
    }
}
