/*
 * Stand-in for MPAndroidChart 1.x's utils.LargeValueFormatter (the library is not served here): 1500
 * gives "1.5k", with k, m, b and t for thousands, millions, billions and trillions.
 */
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public class LargeValueFormatter implements ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        int i = 0;
        float v = value;
        while (Math.abs(v) >= 1000f && i < SUFFIX.length - 1) {
            v /= 1000f;
            i++;
        }
        return new DecimalFormat("###.#").format(v) + SUFFIX[i];
    }
}
