/*
 * Stand-in for MPAndroidChart 1.x's utils.Legend (the library is not served here): where the pie chart
 * draws its legend (a colour square and the label of each slice).
 */
package com.github.mikephil.charting.utils;

import fuck.LegendPlacement;

public final class Legend {
    public LegendPlacement position = LegendPlacement.BELOW_CHART_LEFT;
}
