/*
 * Stand-in for MPAndroidChart 1.x's utils.YLabels (the library is not served here), with the members
 * the app calls: the y axis labels the bar chart draws (how many, which sides, their formatter).
 */
package com.github.mikephil.charting.utils;

public final class YLabels {
    public enum YLabelPosition {
        LEFT, BOTH_SIDED
    }

    private YLabelPosition position = YLabelPosition.LEFT;
    private int labelCount = 6;
    private ValueFormatter formatter = new LargeValueFormatter();

    public void setPosition(YLabelPosition position) {
        this.position = position;
    }

    public YLabelPosition getPosition() {
        return position;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getFormatter() {
        return formatter;
    }
}
