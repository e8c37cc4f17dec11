package fuck;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

final class CountValueFormatter implements ValueFormatter {
    final StatisticsFragment fragment;

    CountValueFormatter(StatisticsFragment statisticsfragment) {
        super();
        fragment = statisticsfragment;
    }

    /**
     * Zero prints nothing, so empty stacks carry no label. Other values get grouping, e.g. 12345
     * gives "12,345".
     */
    @Override
    public final String getFormattedValue(float f) {
        if (f == 0.0F) {
           return "";
        } else {
            DecimalFormat decimalformat = new DecimalFormat("###,###,###");
            return decimalformat.format(f);
        }
    }
}
