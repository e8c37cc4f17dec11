/*
 * Stand-in for MPAndroidChart 1.x's utils.Legend (the library is not served here): where the pie chart
 * draws its legend (a colour square and the label of each slice).
 */
package com.github.mikephil.charting.utils;

public final class Legend {
    public enum LegendPosition {
        BELOW_CHART_LEFT, BELOW_CHART_CENTER
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }
}
