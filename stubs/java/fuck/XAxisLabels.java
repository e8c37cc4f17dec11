/*
 * Stand-in for MPAndroidChart 1.x's utils.XLabels (the library is not served here), under the name the
 * app calls: where the bar chart draws the x labels. adjustLabels is kept; the plain drawing always
 * centres a label under its bar.
 */
package fuck;

public final class XAxisLabels {
    public XAxisLabelPosition position = XAxisLabelPosition.BOTTOM;
    public boolean adjustLabels;
}
