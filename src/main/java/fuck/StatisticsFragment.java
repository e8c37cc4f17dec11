/*
 * Shows the current user's answer statistics. A stacked bar chart gives correct and incorrect
 * answers per part, and a pie chart gives each part's share of answer time. Text views show the
 * average time per answer for listening and reading and the total time. onCreateView runs two SQL
 * queries grouped by question category: one here for the bar chart and one through
 * CategoryStatsQuery for the pie chart and the averages. Static helpers turn the rows into chart
 * data. Category ids 5 to 8 count as listening and 9 to 11 as reading.
 */
package fuck;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.LargeValueFormatter;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StatisticsFragment extends EventBusFragment {
    private PieChart durationPieChart;
    private TextView durationTotalView;
    private TextView listeningAverageView;
    private TextView readingAverageView;
    /**
     * Built in the constructor with this fragment, so statsQuery.statistics is this same instance.
     */
    private CategoryStatsQuery statsQuery;
    private BarChart correctionRateChart;

    public static Fragment newInstance() {
        return new StatisticsFragment();
    }

    public StatisticsFragment() {
        statsQuery = new CategoryStatsQuery(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These lookups must come before the chart setup below, which reads the chart fields.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_statistics, container, false);
        correctionRateChart = (BarChart) rootView.findViewById(R.id.statistics_correction_rate_chart);
        durationPieChart = (PieChart) rootView.findViewById(R.id.statistics_correction_duration_chart);
        durationTotalView = (TextView) rootView.findViewById(R.id.statistics_correction_duration_total);
        listeningAverageView = (TextView) rootView.findViewById(R.id.statistics_correction_duration_average_listening);
        readingAverageView = (TextView) rootView.findViewById(R.id.statistics_correction_duration_average_reading);
        StatisticsFragment fragment = statsQuery.statistics;
        List<int[]> result = new ArrayList<int[]>();
        SQLiteDatabase db = ToeicGuruApplication.getInstance().getSession().getDatabase();
        String args[] = new String[]{String.valueOf(ToeicGuruApplication.getInstance().getAppUser().getId().longValue())};
        // Right count is the sum of Mark and wrong count is the row count minus that sum. For
        // example, 10 answers whose marks sum to 7 give 7 right and 3 wrong.
        Cursor cursor = db.rawQuery("SELECT SUM(UserAnswer.Mark) as rightcount, COUNT(UserAnswer.id) - SUM(UserAnswer.Mark) as wrongcount, Question.CategoryId as CatId FROM UserAnswer, Result, Question WHERE Result.id = UserAnswer.ResultId AND Question.id = UserAnswer.QuestionId AND Result.UserId = ? GROUP BY (Question.CategoryId) ORDER BY Question.CategoryId ASC", args);
        while (cursor.moveToNext()) {
            // Row layout is {right, wrong, category id}, the order that buildRateData reads by
            // index.
            result.add(new int[]{cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)});
        }
        cursor.close();
        BarData data = buildRateData(result);
        XLabels xaxis = fragment.correctionRateChart.getXLabels();
        xaxis.setPosition(XLabels.XLabelPosition.TOP);
        xaxis.setAdjustXLabels(true);
        YLabels yaxis = fragment.correctionRateChart.getYLabels();
        yaxis.setPosition(YLabels.YLabelPosition.BOTH_SIDED);
        // Five y-axis labels on both sides, with large numbers shortened by LargeValueFormatter.
        yaxis.setLabelCount(5);
        yaxis.setFormatter(new LargeValueFormatter());
        // Value labels on bars go through CountValueFormatter, so the zero placeholders added for
        // missing parts show no text.
        fragment.correctionRateChart.setValueFormatter(new CountValueFormatter(fragment));
        fragment.correctionRateChart.set3DEnabled(true);
        fragment.correctionRateChart.setDrawGridBackground(false);
        fragment.correctionRateChart.setDrawBarShadow(false);
        fragment.correctionRateChart.setDescription("");
        fragment.correctionRateChart.setData(data);
        // Redraws the chart with the new data.
        fragment.correctionRateChart.invalidate();
        fragment = statsQuery.statistics;
        List<long[]> stats = CategoryStatsQuery.queryCategoryStats();
        PieData pieData = buildDurationData(stats);
        // Slices show each part's share of total duration. For example, 60,000 and 180,000 give
        // 25% and 75%.
        fragment.durationPieChart.setUsePercentValues(true);
        fragment.durationPieChart.setData(pieData);
        // The center text depends only on whether the user has any answered category.
        if (stats.size() > 0) {
            fragment.durationPieChart.setCenterText("Time devoted to\neach part");
        } else {
            fragment.durationPieChart.setCenterText("No data to display");
        }
        fragment.durationPieChart.setDescription("");
        fragment.durationPieChart.setDrawXValues(false);
        fragment.durationPieChart.setDrawYValues(true);
        fragment.durationPieChart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        fragment.durationPieChart.invalidate();
        // The averages reuse the same rows as the pie chart, so both come from one query.
        fragment.showAverages(stats);
        return rootView;
    }

    private static BarData buildRateData(List<int[]> result) {
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // The seven labels are fixed, whatever data exists.
        for (int i = 0; i < 7; ++i) {
            labels.add(String.format("P%d", i + 1));
        }

        // Category ids 5..11 map to parts P1..P7
        boolean[] exist = new boolean[7];
        for (int[] p : result) {
            // The stack is {wrong, right}, matching the colour and stack-label order below. For
            // example, row {7, 3, 8} gives stack {3, 7} at index 3, labelled "P4".
            values.add(new BarEntry(new float[]{(float)p[1], (float)p[0]}, p[2] - 5));
            // Every CategoryId must lie in 5..11; any other value makes this index throw
            // ArrayIndexOutOfBoundsException.
            exist[p[2] - 5] = true;
        }

        // Parts with no row get a zero stack so that all seven bars appear. These entries come
        // after the real ones in the list.
        for (int i = 0; i < 7; ++i) {
            if (!exist[i]) {
                values.add(new BarEntry(new float[]{0, 0}, i));
            }
        }

        final BarDataSet set = new BarDataSet(values, "");
        set.setBarSpacePercent(50f);
        // The two colours pair with the stack labels by position: the first with "Incorrect", the
        // second with "Correct".
        set.setColors(new int[]{Color.parseColor("#e83c1e"), Color.parseColor("#98cc27")});
        set.setStackLabels(new String[]{"Incorrect", "Correct"});

        ArrayList<BarDataSet> dataset = new ArrayList<BarDataSet>();
        dataset.add(set);

        return new BarData(labels, dataset);
    }

    @SuppressLint("SimpleDateFormat")
    private void showAverages(List<long[]> result) {
        List<Integer> listeningTime = new ArrayList<Integer>();
        List<Integer> readingTime = new ArrayList<Integer>();
        listeningTime.addAll(Arrays.asList(5, 6, 7, 8));
        readingTime.addAll(Arrays.asList(9, 10, 11));
        int l = 0;
        int r = 0;
        long ld = 0;
        long rd = 0;
        for (long[] stats : result) {
            // The cast is needed because the lists hold Integer and a boxed Long never equals an
            // Integer, so contains would always be false.
            if (listeningTime.contains((int) stats[2])) {
                l += stats[0];
                ld += stats[1];
            }
            if ((readingTime.contains((int) stats[2]))) {
                r += stats[0];
                rd += stats[1];
            }
        }
        // Only ids 5 to 11 reach the total, because rows with any other id add to neither sum.
        long total = ld + rd;
        String ll = "N/A";
        String rr = "N/A";

        if(l > 0) {
            // ld / l is long division, so the fraction of a millisecond is dropped before rounding
            // to seconds.
            long time = (long)((float)(ld / l) / 1000F + 0.5F);
            ll = String.format("%dm:%ds", time / 60L, time % 60L);
        }
        if(r > 0) {
            long time = (long)((float)(rd / r) / 1000F + 0.5F);
            rr = String.format("%dm:%ds", time / 60L, time % 60L);
        }

        listeningAverageView.setText(ll);
        readingAverageView.setText(rr);

        // Rounds half up to whole seconds before the hour and minute split below.
        long totalTime = (long)((float)total / 1000F + 0.5F);
        // Worked example: 5,430,000 ms is 5430 s, rounded to (5430 + 30) / 60 = 91 minutes, so
        // "1h:31m". Rounding before the split carries 59.5 minutes into the hour.
        String strTotal = String.format("%dh:%dm", (totalTime + 30L) / 3600L, (totalTime + 30L) / 60L % 60L);
        durationTotalView.setText(strTotal);
    }

    /**
     * One slice per answered category, indexed CategoryId − 5 and labelled "Part n". The Vordiplom
     * colours come first, then the joyful ones.
     */
    private static PieData buildDurationData(List<long[]> result) {
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (long[] stats: result) {
            int index = (int)(stats[2] - 5);
            // The slice value is the summed duration converted to float, and the chart computes
            // the percentages from it.
            Entry each = new Entry(stats[1], index);
            values.add(each);
            labels.add(String.format("Part %d", index + 1));
        }

        PieDataSet dataset = new PieDataSet(values, "");
        // Leaves a gap of 3 between slices.
        dataset.setSliceSpace(3f);

        ArrayList<Integer> colors_list = new ArrayList<Integer>();
        int colors[] = ColorTemplate.VORDIPLOM_COLORS;
        for (int c : colors)
            colors_list.add(c);
        colors = ColorTemplate.JOYFUL_COLORS;
        for (int c : colors)
            colors_list.add(c);
        dataset.setColors(colors_list);

        return new PieData(labels, dataset);
    }
}
