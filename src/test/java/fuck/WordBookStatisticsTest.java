/*
 * Robolectric tests for the favorite-word list and the statistics screen, each hosted in a bare
 * FragmentActivity by host(), with tearDown() running the rest of its lifecycle. Words are starred
 * through the dictionary dialog's own button, so the list rows come from the same path a user
 * takes, and the list is then driven with synthetic swipes, taps, menu clicks and drawn frames.
 * The statistics tests insert answers with chosen parts, marks and durations, and check the
 * formatted times and both charts built from them for the current user.
 */
package fuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.selvodor.toeicguru.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WordBookStatisticsTest {
    /**
     * A second canned reply, made from DictionaryTest.REPLY by swapping the word and both
     * spellings of its translation.
     */
    static final String CAR = DictionaryTest.REPLY.replace("house", "car").replace("Maison", "Voiture").replace("maison", "voiture");
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private final DaoSession session = BaseApplication.getInstance().getSession();

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * commitNow attaches the fragment at once, and idling runs the loads it posts before any
     * lookups.
     */
    private void host(Fragment fragment) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void star(String word, String reply) {
        DictionaryDialog dialog = new DictionaryDialog(BaseApplication.getInstance(), reply);
        dialog.setWord(word);
        dialog.show();
        dialog.favoriteButton.performClick();
        dialog.dismiss();
    }

    private static List<String> inputs(ListView list) {
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((FavoriteWord) list.getAdapter().getItem(i)).getInput());
        }
        return words;
    }

    /** Drags the first row sideways by this share of its width, as a finger does. */
    private static void swipe(ListView list, float share) {
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    5 + row.getWidth() * share * step / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5 + row.getWidth() * share, y, 0));
    }

    /** Draws the window for a second of frames, as the display does (the drawer slides while drawn). */
    private void frames() {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    @Test
    public void wordBookListsStarredWordsSwipeRemovesTapOpensDictionaryAndMenuTogglesHistory() {
        star("house", DictionaryTest.REPLY);
        star("car", CAR);
        session.getHistoryWordDao().insert(new HistoryWord(null, "en", "fr", "car", CAR, "voiture", new Date()));
        host(new FavoriteWordFragment());
        ListView list = (ListView) activity.findViewById(R.id.lv_favoriteword);
        // The list order is not asserted, so the words are compared sorted.
        assertEquals(Arrays.asList("car", "house"), new ArrayList<String>(new java.util.TreeSet<String>(inputs(list))));
        String first = inputs(list).get(0);

        // a short swipe leaves the row open; a tap then only closes it
        swipe(list, 0.2f);
        assertTrue(list.getChildAt(0).getTranslationX() > 0);
        // Kept so the tap below can be shown to open no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(list).performItemClick(0);
        assertEquals(0f, list.getChildAt(0).getTranslationX(), 0f);
        assertSame(before, ShadowDialog.getLatestDialog());

        // a long swipe removes the word from the list and the table
        swipe(list, 0.6f);
        // Lets the removal finish before the adapter and the table are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(inputs(list).contains(first));
        assertEquals(1, session.getFavoriteWordDao().count());

        // a tap opens the dictionary for the word
        shadowOf(list).performItemClick(0);
        DictionaryDialog dialog = (DictionaryDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(inputs(list).get(0), dialog.currentWordView.getText().toString());
        dialog.dismiss();

        // the history item opens the end drawer; its word opens the dialog with the saved reply
        DrawerLayout drawer = (DrawerLayout) list.getParent();
        shadowOf(activity).clickMenuItem(R.id.favoriteword_lookuphistory);
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        ListView history = (ListView) activity.findViewById(R.id.drawer);
        assertEquals(2, history.getCount());
        // Row 1 is the car lookup, and its dialog shows the saved CAR reply rather than looking
        // the word up again.
        shadowOf(history).performItemClick(1);
        DictionaryDialog saved = (DictionaryDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) saved.findViewById(R.id.dictionary_meaning)).getText().toString().contains("Voiture"));
        saved.dismiss();
        // The same menu item closes the drawer again.
        shadowOf(activity).clickMenuItem(R.id.favoriteword_lookuphistory);
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
    }

    private void answer(long resultId, long questionId, int mark, long millis) {
        session.getUserAnswerDao().insert(new UserAnswer(null, "A", mark, new Date(millis), resultId, questionId));
    }

    @Test
    public void statisticsShowAnswersAndTimesPerPartOfTheCurrentUser() {
        // Question 100 is a part 1 question; the existing questions 1 and 3 supply parts 5 and 7.
        session.getQuestionDao().insert(new Question(100L, 5L, 1, null, "{}"));
        long mine = session.getResultDao().insert(new Result(null, 1, 1, null, null, null, null, 0));
        long other = session.getResultDao().insert(new Result(null, 2, 1, null, null, null, null, 0));
        answer(mine, 100, 1, 60000);      // part 1 (listening)
        answer(mine, 100, 0, 65400);
        answer(mine, 1, 1, 1000000);      // part 5 (reading)
        answer(mine, 1, 1, 1000000);
        answer(mine, 1, 0, 1000000);
        answer(mine, 3, 1, 2304600);      // part 7
        answer(other, 1, 0, 9000000);     // another user's answer counts nowhere
        host(new StatisticsFragment());

        // Listening average: (60000 + 65400) / 2 = 62700 ms, shown rounded as 1m:3s.
        assertEquals("1m:3s", text(R.id.statistics_correction_duration_average_listening));
        // Reading average: (3 × 1,000,000 + 2,304,600) / 4 = 1,326,150 ms, about 22 min 6 s; user
        // 2's 9,000,000 ms is left out.
        assertEquals("22m:6s", text(R.id.statistics_correction_duration_average_reading));
        // Total: 125400 + 5,304,600 = 5,430,000 ms, 90.5 min, shown as 1h:31m.
        assertEquals("1h:31m", text(R.id.statistics_correction_duration_total));

        BarData bars = ((BarChart) activity.findViewById(R.id.statistics_correction_rate_chart)).getData();
        assertEquals(Arrays.asList("P1", "P2", "P3", "P4", "P5", "P6", "P7"), bars.getXVals());
        // Entries are placed by their x index, so each part's stack lands in its own slot whatever
        // order the chart lists them in.
        float[][] stacks = new float[7][];
        for (BarEntry e : bars.getDataSets().get(0).getYVals()) {
            stacks[e.getXIndex()] = e.getVals();
        }
        // Each stack is [wrong, right]: part 5 had marks 1, 1, 0, giving [1, 2]; parts with no
        // answers are [0, 0].
        assertEquals("[[1.0, 1.0], [0.0, 0.0], [0.0, 0.0], [0.0, 0.0], [1.0, 2.0], [0.0, 0.0], [0.0, 1.0]]",
                Arrays.deepToString(stacks));
        // A zero count shows no label; other counts use digit grouping.
        assertEquals("", new CountValueFormatter(null).getFormattedValue(0f));
        assertEquals("12,345", new CountValueFormatter(null).getFormattedValue(12345f));

        PieChart pie = (PieChart) activity.findViewById(R.id.statistics_correction_duration_chart);
        assertEquals("Time devoted to\neach part", pie.getCenterText());
        // Only parts with time spent get a slice, each the sum of its answers' durations.
        assertEquals(Arrays.asList("Part 1", "Part 5", "Part 7"), pie.getData().getXVals());
        List<Float> slices = new ArrayList<Float>();
        for (Entry e : pie.getData().getDataSet().getYVals()) {
            slices.add(e.getVal());
        }
        assertEquals(Arrays.asList(125400f, 3000000f, 2304600f), slices);
    }

    @Test
    public void statisticsWithoutAnswersSayNoData() {
        host(new StatisticsFragment());
        // With no answers the pie shows a message, the averages N/A and the total a zero time.
        assertEquals("No data to display",
                ((PieChart) activity.findViewById(R.id.statistics_correction_duration_chart)).getCenterText());
        assertEquals("N/A", text(R.id.statistics_correction_duration_average_listening));
        assertEquals("N/A", text(R.id.statistics_correction_duration_average_reading));
        assertEquals("0h:0m", text(R.id.statistics_correction_duration_total));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
