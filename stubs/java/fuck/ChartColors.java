/*
 * Stand-in for MPAndroidChart 1.x's utils.ColorTemplate (the library is not served here), under the
 * names the app calls: two lists of colours that tell slices apart (BASE_COLORS stands for
 * VORDIPLOM_COLORS, EXTRA_COLORS for JOYFUL_COLORS).
 */
package fuck;

public final class ChartColors {
    public static final int[] BASE_COLORS = {0xffc0ff8c, 0xfffff78c, 0xffffd08c, 0xff8ceaff, 0xffff8c9d};
    public static final int[] EXTRA_COLORS = {0xffd9506b, 0xfffe9507, 0xfffec712, 0xff6ab675, 0xff358ab8};

    private ChartColors() {
    }
}
