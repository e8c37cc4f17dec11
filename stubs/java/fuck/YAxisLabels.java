/*
 * Stand-in for MPAndroidChart 1.x's utils.YLabels (the library is not served here), under the name the
 * app calls: the y axis labels the bar chart draws (how many, which sides, their formatter).
 */
package fuck;

public final class YAxisLabels {
    public YAxisLabelPosition position = YAxisLabelPosition.LEFT;
    public int labelCount = 6;
    public ThousandsFormatter formatter = new ThousandsFormatter();
}
