/*
 * Stand-in for MPAndroidChart 1.x's data.Entry (the library is not served here), under the name the app
 * calls: one value at an x index.
 */
package fuck;

public final class ChartEntry {
    public final float val;
    public final int xIndex;

    public ChartEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }
}
