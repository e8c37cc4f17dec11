/*
 * Stand-in for MPAndroidChart 1.x's utils.XLabels (the library is not served here), with the members
 * the app calls: where the bar chart draws the x labels. The adjust flag is kept; the plain drawing
 * always centres a label under its bar.
 */
package com.github.mikephil.charting.utils;

public final class XLabels {
    public enum XLabelPosition {
        TOP, BOTTOM
    }

    private XLabelPosition position = XLabelPosition.BOTTOM;
    private boolean adjustXLabels;

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public XLabelPosition getPosition() {
        return position;
    }

    public void setAdjustXLabels(boolean enabled) {
        adjustXLabels = enabled;
    }
}
