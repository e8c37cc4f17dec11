/*
 * Robolectric tests that load question records through the application's DAO session, build
 * QuestionView objects from them and check what a user sees and what gets stored. The helpers
 * share one order: question() reads a record by id, and render() builds a root layout, constructs
 * and renders the view, attaches it, then drains the main looper. The tests cover several areas:
 * the review screen marking a stored answer, the review screen's errors, images and sounds read
 * from an encrypted package zip, HTML split between header, footer and a web page, single-choice
 * answering with validation, and scoring with saved answers. Each test inserts the result and
 * answer rows it needs into the shared session.
 */
package fuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvodor.toeicguru.HostSigning;
import com.selvodor.toeicguru.QuestionReviewActivity;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ui.customview.TouchyWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import de.greenrobot.event.EventBus;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class QuestionViewTest {
    final BaseApplication app = BaseApplication.getInstance();
    /**
     * A bare Activity that has been created, started and resumed, used only as the window and
     * Context that rendered views are attached to.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    Question question(long id) {
        return app.getSession().getQuestionDao().load(id);
    }

    /**
     * The root becomes the content view before the QuestionView is built, so it is already in a
     * window, and the rendered view is added only after render() has filled it.
     */
    QuestionView render(long id) {
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        QuestionView view = new QuestionView(question(id), root);
        view.render();
        root.addView(view.getView());
        // Work that rendering posts to the main thread runs here, so the returned view is complete
        // when the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Custom drawable states such as state_answer_is_wrong have no getter, so this scans the
     * view's current drawable state array; on an empty array it returns false.
     */
    static boolean hasState(View view, int state) {
        for (int s : view.getDrawableState()) {
            if (s == state) return true;
        }
        return false;
    }

    @Test
    public void reviewMarksTheStoredAnswerAndShowsTheGroupWithExplanations() throws Exception {
        // The id is null so the DAO assigns one on insert, and result.getId() then links the
        // answer below to it.
        Result result = new Result(null, 1, 1, "0", null, null, null, 0);
        app.getSession().getResultDao().insert(result);
        // Stores "b" for sub-question 14, so the review must show the second item (index 1) as the
        // chosen, wrong answer.
        app.getSession().getUserAnswerDao().insert(new UserAnswer(null, "b", 0, new java.util.Date(0), result.getId(), 14));
        Question group = question(13);
        // Adds a top-level field to the group's JSON by replacing only the final closing brace,
        // e.g. {"x":1} becomes {"x":1,"explanations":[...]}; the update on the next line makes the
        // activity's own load see it.
        group.setContent(group.getContent().replaceFirst("}$", ",\"explanations\":[{\"content\":\"The memo comes from the facilities office.\"}]}"));
        app.getSession().getQuestionDao().update(group);
        ActivityController<QuestionReviewActivity> controller =
                Robolectric.buildActivity(QuestionReviewActivity.class, QuestionReviewActivity.newIntent(14L)).setup();
        QuestionReviewActivity review = controller.get();
        // The reviewer appears asynchronously, so the test thread sleeps in 20 ms steps up to 200
        // times (about 4 s) before advancing the main looper by a second.
        for (int i = 0; i < 200 && QuestionReviewActivity.getReviewer(review) == null; i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        QuestionView reviewer = QuestionReviewActivity.getReviewer(review);
        assertEquals(Long.valueOf(13), reviewer.getQuestion().getId()); // the sub-question's parent
        assertEquals(reviewer.getView(), QuestionReviewActivity.getContentView(review).getChildAt(0));
        SubQuestionView sub = reviewer.getSubQuestionViews().get(0);
        AnswerItem right = sub.answerView.answerItems.get(0), chosen = sub.answerView.answerItems.get(1);
        assertTrue(chosen.layout.isSelected());
        assertTrue(hasState(chosen.layout, R.attr.state_answer_is_wrong));
        assertTrue(hasState(right.layout, R.attr.state_answer_is_right));
        // In review the items are marked only and take no clicks.
        assertFalse(right.layout.hasOnClickListeners());
        TextView explanation = (TextView) sub.getView().findViewById(R.id.item_explanation);
        assertEquals("The schedule lists the safety training on Monday.", explanation.getText().toString());
        // The group explanation is a direct child of the reviewer's root view, separate from the
        // sub-question's own explanation found above.
        ViewGroup own = (ViewGroup) reviewer.getView().findViewById(R.id.question_explanation_view);
        assertEquals(reviewer.getView(), own.getParent());
        assertEquals("The memo comes from the facilities office.", ((TextView) own.findViewById(R.id.item_explanation)).getText().toString());

        // With no active network the dictionary lookup that a posted Label starts cannot run, and
        // the user sees the toast asserted next.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EventBus.getDefault().post(new Label("schedule"));
        assertEquals("Internet is required for dictionary", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void reviewFailsWithoutIdOrQuestion() {
        // The intent carries an extra, but not the question id.
        Intent noId = new Intent(app, QuestionReviewActivity.class).putExtra("other", 1);
        Throwable e = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(QuestionReviewActivity.class, noId).create());
        while (e.getCause() != null) e = e.getCause();
        assertEquals("Lesson Id must be set in intent", e.getMessage());
        // Id 99 has no row, which gives the second failure.
        e = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(QuestionReviewActivity.class, QuestionReviewActivity.newIntent(99L)).create());
        while (e.getCause() != null) e = e.getCause();
        assertEquals("Question doesn't exist", e.getMessage());
    }

    @Test
    public void imageFromTheSignedZipSoundPlayerAndSideBySideAnswers() throws Exception {
        // After signing, getSignatureHash() has a value, and the zip entries below are encrypted
        // with it as their password.
        HostSigning.sign(app);
        File dir = new File(app.getCacheDir(), "src");
        dir.mkdirs();
        File png = new File(dir, "part1_photo.png");
        // A 40×30 solid red bitmap, so the width and one pixel show that the image read back is
        // this same file.
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword(app.getSignatureHash());
        // Entries are stored under images/, matching the zip path question 12 refers to.
        parameters.setRootFolderInZip("images/");
        new ZipFile(CacheFiles.getExternalPath("free.zip")).addFile(png, parameters);
        File wav = new File(dir, "part1_talk.wav");
        // One byte is enough, because the media player is a shadow and reads nothing from the
        // file.
        java.nio.file.Files.write(wav.toPath(), new byte[] {1});
        new ZipFile(CacheFiles.getExternalPath("free.zip")).addFile(wav, parameters);
        // Every media source reports a 120000 ms duration and no preparation delay, so the timing
        // text reads 0:00/2:00.
        ShadowMediaPlayer.setMediaInfoProvider(source1 -> new ShadowMediaPlayer.MediaInfo(120000, 0));

        QuestionView view = render(12);
        ImageView image = (ImageView) view.getView().findViewById(R.id.question_content_image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
        // Showing the image extracts it into the cache; view.release() at the end must delete it
        // again.
        File extracted = new File(CacheFiles.getCachePath("images/part1_photo.png"));
        assertTrue(extracted.exists());
        image.performClick(); // the image at full size in a dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The full-size dialog's first content child shows the very same Bitmap object as the
        // inline image.
        ImageView big = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(shown, ((BitmapDrawable) big.getDrawable()).getBitmap());
        dialog.dismiss();

        QuestionMediaPlayer player = view.getSoundViews().get(0);
        TextView timing = (TextView) player.getView().findViewById(R.id.question_media_timing);
        assertEquals("0:00/2:00", timing.getText().toString());
        View button = player.getView().findViewById(R.id.question_media_controller);
        // The controller button toggles: the first click starts playback, the second pauses it.
        button.performClick();
        assertTrue(player.player.isPlaying());
        button.performClick();
        assertFalse(player.player.isPlaying());

        // a player of a sound in the package's zip opens it again when it is built again after
        // its release
        QuestionMediaPlayer zipped = new QuestionMediaPlayer(view, (ViewGroup) view.getView(), "zip://images/part1_talk.wav");
        zipped.initPlayer();
        zipped.release();
        zipped.initPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(zipped.player).getState());
        zipped.release();

        // Question 12's answers are laid out side by side.
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) view.answerView.getView()).getOrientation());
        // Releasing the view recycles the decoded bitmap and removes the extracted image file.
        view.release();
        assertTrue(shown.isRecycled());
        assertFalse(extracted.exists());
    }

    @Test
    public void htmlGoesToHeaderAndFooterAndRichHtmlLoadsTheBuiltPage() {
        QuestionView view = render(13);
        ViewGroup header = (ViewGroup) view.getView().findViewById(R.id.sub_question_view_outer_header);
        ViewGroup footer = (ViewGroup) view.getView().findViewById(R.id.sub_question_view_outer_footer);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("The next questions refer to the following schedule.", ((TextView) header.getChildAt(0)).getText().toString());
        assertEquals("All sessions start at 9 a.m. in Room 204.", ((TextView) footer.getChildAt(0)).getText().toString());

        ViewGroup content = (ViewGroup) view.getView().findViewById(R.id.question_content_view);
        // The web content is built only when a pre-draw pass is dispatched, so this triggers it by
        // hand.
        content.getViewTreeObserver().dispatchOnPreDraw();
        TouchyWebView web = (TouchyWebView) content.getChildAt(0);
        // The last loadDataWithBaseURL call; the asset base URL lets the relative styles.css and
        // android.js links in the page resolve.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("<link href='styles.css' rel='stylesheet' /><script src='android.js'></script>"));
        assertTrue(page.data.contains("body { background-color: #f5f5f5; }</style>"));
        assertTrue(page.data.contains("<body><p><b>Staff training week</b>"));
        // The page can call back through the text-selection bridge registered under this name.
        assertNotNull(shadowOf(web).getJavascriptInterface(TextSelectionBridge.INTERFACE_NAME));
    }

    @Test
    public void oneAnswerAtATimeAndValidateMarksUnansweredSubQuestions() {
        QuestionView view = render(13);
        SubQuestionView first = view.getSubQuestionViews().get(0), second = view.getSubQuestionViews().get(1);
        // Before any answer, both sub-questions are invalid, listed in display order.
        view.validate();
        assertEquals(Arrays.asList(first, second), view.invalidQuestions);

        // Clicking a second item deselects the first, so each sub-question holds at most one
        // choice.
        first.answerView.answerItems.get(0).layout.performClick();
        first.answerView.answerItems.get(1).layout.performClick();
        assertFalse(first.answerView.answerItems.get(0).layout.isSelected());
        assertTrue(first.answerView.answerItems.get(1).layout.isSelected());
        view.validate();
        assertEquals(Arrays.asList(second), view.invalidQuestions);
        // Only the still unanswered sub-question carries the invalidate state on its validate
        // region.
        assertTrue(hasState(second.getView().findViewById(R.id.sub_question_validate_region), R.attr.state_invalidate));
        assertFalse(hasState(first.getView().findViewById(R.id.sub_question_validate_region), R.attr.state_invalidate));
    }

    @Test
    public void scoreAndSubmittedAnswers() {
        Result result = new Result(null, 1, 1, "0", null, null, null, 0);
        app.getSession().getResultDao().insert(result);
        Question group = question(13), sub = group.getSubQuestions().get(0);
        assertEquals(0, sub.getCurrentScore());
        // Selecting item 1, which is wrong, leaves the score at 0.
        sub.getQuestionContent().answers[1].toggleAnswer();
        assertEquals(0, sub.getCurrentScore());
        // Saves the current choice with a 1500 ms duration as the first stored answer.
        sub.submitUserAnswer(result, 1500);
        // Item 1 is turned off before item 0 is chosen, so one answer, the right one, is selected
        // and the score becomes 1.
        sub.getQuestionContent().answers[1].toggleAnswer();
        sub.getQuestionContent().answers[0].toggleAnswer();
        assertEquals(1, sub.getCurrentScore());
        sub.submitUserAnswer(result, 2500);
        group.submitUserAnswer(result, 0); // the passage has no answers: nothing is stored
        assertEquals(2, app.getSession().getUserAnswerDao().count());

        // The newest answer for user 1 is the second submission: letter "A", mark 1 and the 2500
        // ms duration kept as a Date's time.
        UserAnswer latest = sub.getUserAnswerOfUser(1);
        assertEquals("A", latest.getAnswer());
        assertEquals(1, latest.getMark());
        assertEquals(2500, latest.getDuration().getTime());
        assertNull(sub.getUserAnswerOfUser(2));
        // Resetting reloads the content, clearing the selection made above.
        sub.resetQuestionContent();
        assertFalse(sub.getQuestionContent().answers[0].isSelected());
    }
}
