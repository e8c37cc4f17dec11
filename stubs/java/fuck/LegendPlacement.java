/*
 * Stand-in for MPAndroidChart 1.x's Legend.LegendPosition (the library is not served here), under the
 * name the app calls: the value the app uses and the default.
 */
package fuck;

public enum LegendPlacement {
    BELOW_CHART_LEFT, BELOW_CHART_CENTER
}
