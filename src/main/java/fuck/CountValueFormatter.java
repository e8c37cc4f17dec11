/*
 * Formats chart value labels as whole numbers with digit grouping, for example 1234567 as
 * "1,234,567" in an English locale. A zero becomes an empty string, so it gets no label.
 */
package fuck;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

final class CountValueFormatter implements ValueFormatter {
    final StatisticsFragment fragment;

    CountValueFormatter(StatisticsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final String getFormattedValue(float value) {
        if (value == 0.0F) {
           return "";
        } else {
            return new DecimalFormat("###,###,###").format(value);
        }
    }
}
