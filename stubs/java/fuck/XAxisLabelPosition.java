/*
 * Stand-in for MPAndroidChart 1.x's XLabels.XLabelPosition (the library is not served here), under the
 * name the app calls: the value the app uses and the default.
 */
package fuck;

public enum XAxisLabelPosition {
    TOP, BOTTOM
}
