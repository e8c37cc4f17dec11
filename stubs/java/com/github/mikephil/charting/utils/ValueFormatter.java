/*
 * Stand-in for MPAndroidChart 1.x's utils.ValueFormatter (the library is not served here): the text a
 * chart writes for a value.
 */
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
