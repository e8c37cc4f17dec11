/*
 * Stand-in for MPAndroidChart 1.x's value formatter (utils.ValueFormatter, with the body of
 * LargeValueFormatter), under the name the app calls (the library is not served here): 1500 gives
 * "1.5k", with k, m, b and t for thousands, millions, billions and trillions.
 */
package fuck;

import java.text.DecimalFormat;

public class ThousandsFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    public String format2(float value) {
        int i = 0;
        float v = value;
        while (Math.abs(v) >= 1000f && i < SUFFIX.length - 1) {
            v /= 1000f;
            i++;
        }
        return new DecimalFormat("###.#").format(v) + SUFFIX[i];
    }
}
