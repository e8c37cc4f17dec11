/*
 * Stand-in for MPAndroidChart 1.x's XLabels.XLabelPosition (the library is not served here), under the
 * name the app calls; only the value the app uses.
 */
package fuck;

public enum XAxisLabelPosition {
    TOP, BOTTOM
}
