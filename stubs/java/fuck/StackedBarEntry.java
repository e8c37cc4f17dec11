/*
 * Stand-in for MPAndroidChart 1.x's data.BarEntry with stacked values (the library is not served
 * here), under the name the app calls: the values of one bar, bottom first, at an x index.
 */
package fuck;

public final class StackedBarEntry {
    public final float[] vals;
    public final int xIndex;

    public StackedBarEntry(float[] vals, int xIndex) {
        this.vals = vals;
        this.xIndex = xIndex;
    }
}
