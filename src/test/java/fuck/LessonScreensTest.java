/*
 * Drives LessonActivity through practice and real-test lessons, the review screen, dictionary
 * lookups from tapped words, the history drawer and its start-up checks. Before each test the
 * package is signed, developer mode turned on and the default time zone switched to one with a
 * half-hour offset; tearDown undoes these, clears the stored preferences and destroys the activity
 * held in controller, so every test opens one. Questions are rendered on worker threads, so the
 * tests poll with await while advancing the main looper's clock, and read saved progress back from
 * the app user's Result.
 */
package fuck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvodor.toeicguru.HostSigning;
import com.selvodor.toeicguru.LessonActivity;
import com.selvodor.toeicguru.QuestionReviewActivity;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
    final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    ActivityController<LessonActivity> controller;
    /**
     * Saved before the switch, so tearDown can restore the JVM-wide default.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void premiumUserInAHalfHourZone() {
        HostSigning.sign(app);
        // Developer mode is static app state; the last test turns it off to reach the signature
        // check.
        BaseApplication.setDeveloperMode(true);
        // With a +5:30 offset, a Date duration formatted in local time would gain 30 minutes, so
        // the exact "0:03" and "2m:5s" checks pass only if durations are handled as elapsed
        // milliseconds.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        TimeZone.setDefault(zone);
        BaseApplication.setDeveloperMode(false);
        // The preferences are shared across tests, so a target language stored by one test must
        // not reach the next.
        PrefStore.preferences.edit().clear().commit();
    }

    LessonActivity open(long lessonId) {
        // The intent carries the lesson id; setup runs create through resume.
        controller = Robolectric.buildActivity(LessonActivity.class, LessonActivity.newIntent(lessonId)).setup();
        return controller.get();
    }

    /** Waits for the worker threads that render questions, running the main looper meanwhile. */
    static void await(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s of real time and as much looper time, before the
        // final check fails with "timed out".
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.call());
    }

    /** The one fragment in the lesson's content: a new one replaces the one shown before. */
    Fragment shown(LessonActivity activity) {
        // Exactly one fragment must be attached, so a replace that left the old fragment behind
        // fails here.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        return fragments.get(0);
    }

    /** Taps the question's first answer. */
    static void choose(View question) {
        ((View) question.findViewById(R.id.answer_label).getParent()).performClick();
    }

    static boolean invalid(View subQuestion) {
        // The view's drawable state includes custom states it merges in; state_invalidate marks a
        // sub-question left unanswered at submit.
        int[] state = subQuestion.findViewById(R.id.sub_question_validate_region).getDrawableState();
        return Arrays.stream(state).anyMatch(s -> s == R.attr.state_invalidate);
    }

    static String text(LessonActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Result result(long lessonId) {
        // The app user's latest result for the lesson, or null when there is none.
        return app.getSession().getLessonDao().load(lessonId).getResultOfUser(app.getAppUser().getId());
    }

    @Test
    public void practiceShowsOneQuestionAtATimeSavesAndResumes() throws Exception {
        LessonActivity activity = open(1);
        assertEquals(ExamType.PRACTICE, app.getExamType());
        // Practice lessons run with the window in fullscreen.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        final PracticeLessonFragment practice = (PracticeLessonFragment) shown(activity);
        // The first question appears only after its background render is attached.
        await(() -> practice.questionContainer.getChildCount() == 1);
        View submit = activity.findViewById(R.id.practice_lesson_submit_question);
        View first = practice.currentQuestionView.getView();
        // Three seconds of looper time move the elapsed clock to 0:03, and the same 3000 ms,
        // within 600, is saved as the answer's duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:03", text(activity, R.id.status_elapsed_time));
        choose(first);
        submit.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.question_explanation_view).getVisibility());
        Result result = result(1);
        // The first submit writes score "1", progress 20, latest question 1 and the chosen answer
        // "A".
        assertEquals("1 20 1 A", result.getResultScore() + " " + result.getProgress() + " "
                + result.getLatestQuestionId() + " " + result.getAnswers().get(0).getAnswer());
        assertEquals(3000, result.getAnswers().get(0).getDuration().getTime(), 600);
        // the next question was rendered in the background meanwhile
        await(() -> practice.cachedQuestionView != null && practice.cachedQuestionView.rendered);
        QuestionView next = practice.cachedQuestionView;
        // The next submit moves on by reusing the prefetched view itself rather than rendering
        // again.
        submit.performClick();
        assertSame(next, practice.currentQuestionView);
        assertEquals(Long.valueOf(2), next.getQuestion().getId());
        // Destroying and reopening lesson 1 resumes at question 2, the one after the saved latest
        // question.
        controller.pause().stop().destroy();
        final PracticeLessonFragment resumed = (PracticeLessonFragment) shown(open(1));
        await(() -> resumed.questionContainer.getChildCount() == 1);
        assertEquals(Long.valueOf(2), resumed.currentQuestionView.getQuestion().getId());
    }

    @Test
    public void practiceGroupMarksTheUnansweredAndTheLastOpensTheReview() throws Exception {
        // Lesson 2 starts with the passage whose sub-questions are 4 and 5.
        LessonActivity activity = open(2);
        final PracticeLessonFragment practice = (PracticeLessonFragment) shown(activity);
        await(() -> practice.questionContainer.getChildCount() == 1);
        View submit = activity.findViewById(R.id.practice_lesson_submit_question);
        List<SubQuestionView> subs = practice.currentQuestionView.getSubQuestionViews();
        choose(subs.get(0).getView());
        // Submitting with only the first sub-question answered marks the second invalid and saves
        // no result.
        submit.performClick();
        assertFalse(invalid(subs.get(0).getView()));
        assertTrue(invalid(subs.get(1).getView()));
        assertNull(result(2));
        choose(subs.get(1).getView());
        submit.performClick();
        // With both answered the group is saved: score "1", progress 100, latest question 5 and
        // two answers.
        Result result = result(2);
        assertEquals("1 100 5 2", result.getResultScore() + " " + result.getProgress() + " "
                + result.getLatestQuestionId() + " " + result.getAnswers().size());
        // A submit after the last question swaps the practice fragment for the review.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof LessonReviewFragment);
    }

    @Test
    public void realTestTimesEachPartAndSavesWhenTimeRunsOut() throws Exception {
        // Every sound reports 60 s, which fixes the listening part's time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        final LessonActivity activity = open(4);
        assertEquals(ExamType.REALTEST, app.getExamType());
        final TestLessonFragment test = (TestLessonFragment) shown(activity);
        final TextView progress = (TextView) activity.findViewById(R.id.status_current_question_number);
        TextView remaining = (TextView) activity.findViewById(R.id.status_remaining_time);
        View submit = activity.findViewById(R.id.test_lesson_submit_question);
        await(() -> test.contentContainer.getChildCount() == 1);
        assertEquals("1/6 - Part 5", progress.getText().toString());
        // Reading questions get 48 s each: 48000 ms for one question, 96000 for the pair 3-4.
        assertEquals(48000, test.quizSession.duration);
        // the reading part runs out: its answer is saved unanswered and the next part, rendered
        // meanwhile, shows with its own time
        await(() -> test.pendingPart != null && test.pendingPart.rendered);
        // Letting 48 s of looper time pass runs the first part's timer out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(48));
        Result result = result(4);
        // The timeout saves latest question 7 with progress 16 and a 48 s duration, then shows
        // question 2.
        assertEquals("7 16", result.getLatestQuestionId() + " " + result.getProgress());
        assertEquals(48000, result.getAnswers().get(0).getDuration().getTime(), 600);
        assertEquals("2/6 - Part 5", progress.getText().toString());
        assertEquals(48000, test.quizSession.duration);
        submitPrefetched(test, submit);
        assertEquals("3-4/6 - Part 6", progress.getText().toString());
        assertEquals(96000, test.quizSession.duration);
        submitPrefetched(test, submit);
        // listening: the audio's length plus 3 s a question, with the player's controls locked
        assertEquals("5/6 - Part 1", progress.getText().toString());
        // One listening question: 60000 ms of audio plus 3000 ms gives 63000.
        assertEquals(63000, test.quizSession.duration);
        // The player's controls are disabled while the question's sound plays.
        assertFalse(activity.findViewById(R.id.question_media_controller).isEnabled());
        MediaPlayer player = test.currentPart.getSoundViews().get(0).player;
        assertTrue(player.isPlaying());
        // leaving the screen stops the clock and the sound, coming back runs them on
        controller.pause();
        long left = test.quizSession.timer.getRemainingTime();
        assertFalse(player.isPlaying());
        // 30 s of looper time while paused must leave the remaining time unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(left, test.quizSession.timer.getRemainingTime());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(player.isPlaying());
        // After resume, 10 s more takes 10000 ms off the remaining time, within 600.
        assertEquals(left - 10000, test.quizSession.timer.getRemainingTime(), 600);
        long ms = test.quizSession.timer.getRemainingTime();
        // The label reads minutes and zero-padded seconds, so 53000 ms shows as 0:53.
        assertEquals(String.format("%d:%02d", ms / 60000, ms / 1000 % 60), remaining.getText().toString());
        submitPrefetched(test, submit);
        assertEquals("6/6 - Part 2", progress.getText().toString());
        submit.performClick();
        // The review shows up only after the looper runs, so it is awaited.
        await(() -> shown(activity) instanceof LessonReviewFragment);
        assertEquals(100, result(4).getProgress());
        // the clock stopped with the last part: it does not run out behind the review, and no
        // duration is left for onResume to run on when the screen comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        controller.pause().resume();
        assertEquals(0, test.quizSession.duration);
        // Latest question 17 and progress 100 stay as saved.
        assertEquals("17 100", result(4).getLatestQuestionId() + " " + result(4).getProgress());
    }

    /** Submits once the next part has been rendered in the background, so it shows at once. */
    static void submitPrefetched(TestLessonFragment test, View submit) throws Exception {
        await(() -> test.pendingPart != null && test.pendingPart.rendered);
        submit.performClick();
    }

    void finishedResult() {
        DaoSession session = app.getSession();
        // A finished result for user 1 on lesson 2 with latest question 5 and progress 100; its
        // answers are to question 4, mark 1, lasting 60 s, and question 5, mark 0, lasting 65 s.
        Result result = new Result(null, 1, 2, "1", new Date(0), new Date(), 5L, 100);
        session.getResultDao().insert(result);
        session.getUserAnswerDao().insert(new UserAnswer(null, "A", 1, new Date(60000), result.getId(), 4));
        session.getUserAnswerDao().insert(new UserAnswer(null, "A", 0, new Date(65000), result.getId(), 5));
    }

    @Test
    public void reviewShowsTheFiguresOpensAQuestionAndResets() {
        finishedResult();
        LessonActivity activity = open(2);
        // The review shows score 1/2 from the marks and total time 60 s + 65 s = 125 s as 2m:5s.
        assertEquals("Practice 2 Part 7 1/2 2m:5s", text(activity, R.id.lesson_review_name) + " "
                + text(activity, R.id.lesson_review_category_name) + " " + text(activity, R.id.lesson_review_score)
                + " " + text(activity, R.id.lesson_review_time_spent));
        GridView grid = (GridView) activity.findViewById(R.id.lesson_review_grid_questions);
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("2", ((TextView) second).getText().toString());
        // Question 5, second in the grid with mark 0, takes the wrong-answer colour.
        assertEquals(activity.getResources().getColor(R.color.question_wrong), ((ColorDrawable) second.getBackground()).getColor());
        second.performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionReviewActivity.class.getName(), review.getComponent().getClassName());
        // Tapping a grid cell starts the question review for that question's id.
        assertEquals(5L, review.getLongExtra("EXTRA_QUESTION_ID", -1));
        View reset = activity.findViewById(R.id.lesson_review_button_reset);
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reset confirmation", shadowOf(dialog).getTitle().toString());
        // Cancelling the reset keeps both answers.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, result(2).getAnswers().size());
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result(2));
        assertEquals(0, app.getSession().getUserAnswerDao().count());
        assertTrue(shown(activity) instanceof PracticeLessonFragment);
    }

    @Test
    public void tappedWordNeedsNetworkAndATargetLanguage() {
        LessonActivity activity = open(2);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the lookup stops at a toast; the saved network info is restored
        // for the next step.
        shadowOf(cm).setActiveNetworkInfo(null);
        EventBus.getDefault().post(new Label("house"));
        assertEquals("Internet is required for dictionary", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // With a network but no target language stored, the toast asks for one.
        EventBus.getDefault().post(new Label("house"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please set 'Target language for Dictionary' first"));
        // Once a target language is stored, the same event shows the dictionary panel that was
        // hidden.
        PrefStore.preferences.edit().putString("DICT_TARTGET_LANGUAGE", "fr").commit();
        View panel = activity.findViewById(R.id.dictionary_view);
        assertEquals(View.GONE, panel.getVisibility());
        EventBus.getDefault().post(new Label("house"));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** Runs the drawer's slide as frames would. */
    static void frames(DrawerLayout drawer) {
        // 40 steps of 20 ms, 800 ms in all, each followed by computeScroll so the drawer's
        // scroller advances as on a frame.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void historyDrawerListsLookupsAndOpensTheirReply() {
        HistoryWordDao history = app.getSession().getHistoryWordDao();
        history.insert(new HistoryWord(null, "en", "fr", "old", DictionaryTest.REPLY, "vieux", new Date(1000)));
        LessonActivity activity = open(2);
        // "house", inserted after the activity was created, still appears in the list, so it is
        // filled when the drawer opens.
        history.insert(new HistoryWord(null, "en", "fr", "house", DictionaryTest.REPLY, "maison", new Date(2000)));
        activity.findViewById(R.id.dictionary_history).performClick();
        DrawerLayout drawer = LessonActivity.getDrawerLayout(activity);
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ListView list = (ListView) activity.findViewById(R.id.drawer);
        // Two history rows make three list items, with "house" at position 1.
        assertEquals(3, list.getCount());
        assertEquals("house", ((HistoryWord) list.getItemAtPosition(1)).getInput());
        // Clicking a history item opens a DictionaryDialog for its saved reply and word.
        list.performItemClick(null, 1, 0);
        DictionaryDialog dialog = (DictionaryDialog) ShadowDialog.getLatestDialog();
        assertEquals("house", ((TextView) dialog.findViewById(R.id.dict_current_word)).getText().toString());
        dialog.dismiss();
        // The back key goes to the focused list and closes the drawer.
        list.requestFocus();
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void lessonNeedsItsIdAndAFreeUsersLessonClosesOnASignatureMismatch() {
        // A lesson id of -1 makes setup throw IllegalArgumentException.
        Intent noId = new Intent(app, LessonActivity.class).putExtra("LESSON_ID", -1L);
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(LessonActivity.class, noId).setup());
        // With developer mode off the signature check runs, and the certificate HostSigning
        // installs does not pass it, so lesson 2 finishes with a toast.
        BaseApplication.setDeveloperMode(false);
        LessonActivity activity = open(2);
        assertTrue(activity.isFinishing());
        assertEquals("Invalid application signature", ShadowToast.getTextOfLatestToast());
    }
}
