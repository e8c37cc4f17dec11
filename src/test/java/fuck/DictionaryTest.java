/*
 * Exercises the dictionary UI without a network: replies go straight into a TranslateHandler built
 * from the widget's client and callback, as the HTTP client would deliver them. Tests cover the
 * panel's loading, content and failure views, one history row per input and trimming to the newest
 * rows, favourites toggled by the star, a dialog built from a saved reply, word spans and the web
 * bridge posting Label events over EventBus, speech versus a downloaded sound, and the captcha
 * dialog.
 */
package fuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.domainmodel.FavoriteWordDao;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * A minimal reply with one sentence translation and one entry of two terms; LessonScreensTest
     * reuses it as a saved reply.
     */
    static final String REPLY = "{\"sentences\":[{\"trans\":\"maison\",\"orig\":\"house\"}],"
            + "\"dict\":[{\"pos\":\"noun\",\"terms\":[\"Maison\",\"domicile\"]}]}";
    /**
     * A bare activity is enough to host the panel and the dialogs.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> labels = new ArrayList<>();

    /**
     * EventBus calls this for each Label posted while the test is registered, keeping the words in
     * order.
     */
    public void onEvent(Label label) {
        labels.add(label.text);
    }

    static HistoryWordDao history() {
        return BaseApplication.getInstance().getSession().getHistoryWordDao();
    }

    /**
     * Counts favourite rows for one input, which is 0 or 1 in these tests.
     */
    static long favorites(String input) {
        return BaseApplication.getInstance().getSession().getFavoriteWordDao().queryBuilder()
                .where(FavoriteWordDao.Properties.Input.eq(input)).count();
    }

    /**
     * Builds a widget with target language fr in a fresh content view; initView must run before
     * dictionaryView exists to be added.
     */
    DictionaryWidget panel() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        DictionaryWidget widget = new DictionaryWidget(parent, "fr");
        widget.initView();
        parent.addView(widget.dictionaryView);
        return widget;
    }

    /** Hands the reply to the latest request's handler, as the HTTP client does. */
    static TranslateHandler handler(DictionaryWidget widget) {
        // A new handler over the widget's current callback answers whatever request the last
        // lookup started.
        return new TranslateHandler(widget.dictionaryClient, widget.dictionaryClient.callback);
    }

    @Test
    public void lookupShowsMeaningAndKeepsOneHistoryRowPerInput() {
        DictionaryWidget widget = panel();
        widget.lookup("house");
        assertEquals(View.VISIBLE, widget.dictionaryView.getVisibility());
        // lookup shows the panel with the loading view until a reply arrives.
        assertEquals(View.VISIBLE, widget.loadingView.getVisibility());
        handler(widget).onSuccess(200, null, REPLY);
        assertEquals(View.VISIBLE, widget.contentView.getVisibility());
        assertEquals("house", widget.sourceWordText.getText().toString());
        // The shown meaning is "maison, domicile", the two terms joined by a comma and space.
        assertEquals("maison, domicile", widget.meaningText.getText().toString());
        // A second lookup of the same word must replace its history row, not add one.
        widget.lookup("house");
        handler(widget).onSuccess(200, null, REPLY);
        assertEquals(1, history().queryBuilder().where(HistoryWordDao.Properties.Input.eq("house")).count());
    }

    @Test
    public void historyIsTrimmedToTheNewest100BeforeTheInsert() {
        // 105 rows timed 0 s to 104 s, so w0 to w4 are the five oldest.
        for (int i = 0; i < 105; i++) {
            history().insert(new HistoryWord(null, "en", "fr", "w" + i, REPLY, "t", new Date(i * 1000L)));
        }
        DictionaryWidget widget = panel();
        widget.lookup("house");
        handler(widget).onSuccess(200, null, REPLY);
        // Trimming to 100 comes before the insert: 105 drops to 100, the new "house" makes 101,
        // and w4, the fifth oldest, is gone.
        assertEquals(101, history().count());
        assertEquals(0, history().queryBuilder().where(HistoryWordDao.Properties.Input.eq("w4")).count());
    }

    @Test
    public void failureAndUnreadableRepliesShowTheFailureView() {
        DictionaryWidget widget = panel();
        widget.lookup("house");
        // A transport failure shows the failure view.
        handler(widget).onFailure(500, null, (String) null, new IOException());
        assertEquals(View.VISIBLE, widget.failedView.getVisibility());
        // An empty body, JSON without the expected arrays and text that is no JSON each fall back
        // to the failure view with the loading view hidden.
        for (String reply : new String[] {"", "{}", "not json"}) {
            widget.lookup("house");
            handler(widget).onSuccess(200, null, reply);
            assertEquals(View.VISIBLE, widget.failedView.getVisibility());
            assertEquals(View.GONE, widget.loadingView.getVisibility());
        }
        // No failed reply reaches history.
        assertEquals(0, history().count());
    }

    @Test
    public void starAddsAndRemovesTheFavorite() {
        DictionaryWidget widget = panel();
        widget.lookup("house");
        handler(widget).onSuccess(200, null, REPLY);
        // The first click saves a favourite for the shown word, the second removes it.
        widget.favoriteButton.performClick();
        assertEquals(1, favorites("house"));
        widget.favoriteButton.performClick();
        assertEquals(0, favorites("house"));
    }

    @Test
    public void dialogFromSavedReplyShowsItAndSavesNothing() {
        // The dialog parses the reply it is given instead of requesting one, so no history row is
        // written, yet its star still saves a favourite.
        DictionaryDialog dialog = new DictionaryDialog(activity, REPLY);
        dialog.setWord("house");
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dictionary_content_view).getVisibility());
        String meaning = ((TextView) dialog.findViewById(R.id.dictionary_meaning)).getText().toString();
        // The dialog's meaning includes the part of speech and the terms.
        assertTrue(meaning, meaning.contains("noun") && meaning.contains("domicile"));
        assertEquals(0, history().count());
        dialog.favoriteButton.performClick();
        assertEquals(1, favorites("house"));
        dialog.dismiss();
    }

    @Test
    public void tappedWordPostsLabelExceptInRealTest() {
        TextView text = new TextView(activity);
        // A spannable buffer lets spans be attached; the two words give two spans, and the second
        // covers "here".
        text.setText("Tap here.", TextView.BufferType.SPANNABLE);
        WordHighlighter.addWordSpans(text);
        WordSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), WordSpan.class);
        assertEquals(2, spans.length);
        // Registration is undone in finally, so a failure cannot leave this test on the shared
        // default bus.
        EventBus.getDefault().register(this);
        try {
            // Clicking the span and calling the web bridge each post one Label, in that order.
            spans[1].onClick(text);
            new TextSelectionBridge().jsSelectWord("word");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("[here, word]", labels.toString());

        // In real-test mode addWordSpans adds no spans, so words cannot be tapped for lookup.
        BaseApplication.getInstance().setExamType(ExamType.REALTEST);
        TextView test = new TextView(activity);
        test.setText("Tap here.", TextView.BufferType.SPANNABLE);
        WordHighlighter.addWordSpans(test);
        assertEquals(0, ((Spanned) test.getText()).getSpans(0, test.length(), WordSpan.class).length);
    }

    @Test
    public void speakerSpeaksWithTtsOnceReadyElsePlaysTheDownload() throws IOException {
        // Makes US English report as available to the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        DictionaryWidget widget = panel();
        // the host's engine reports that it is ready
        shadowOf(widget.dictionaryClient.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        widget.sourceWordText.setText("house");
        widget.dictionaryView.findViewById(R.id.dictionary_speaker).performClick();
        assertEquals("house", shadowOf(widget.dictionaryClient.tts).getLastSpokenText());

        // before TTS is ready the audio is downloaded: a finished download is played and handed on
        File sound = File.createTempFile("sound", "mp3");
        // Registers a 100 ms playable media for the temp file's URI, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(sound)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        TranslatorClient client = widget.dictionaryClient;
        // A failed download leaves its file in place.
        new SoundDownloadHandler(client, sound, new SoundPlayCallback(client)).onFailure(404, null, null, sound);
        assertTrue(sound.exists());
        // A finished download is played and its file then deleted.
        new SoundDownloadHandler(client, sound, new SoundPlayCallback(client)).onSuccess(200, null, sound);
        assertFalse(sound.exists());
        // a download that is no playable sound plays nothing and is removed all the same
        File empty = File.createTempFile("sound", "mp3");
        new SoundDownloadHandler(client, empty, new SoundPlayCallback(client)).onSuccess(200, null, empty);
        assertFalse(empty.exists());
    }

    @Test
    public void captchaImageOpensADialogWhoseCancelHidesThePanel() throws IOException {
        DictionaryWidget widget = panel();
        widget.lookup("house");
        File image = File.createTempFile("captcha", "png");
        // An image reply is taken as a captcha and opens an AlertDialog whose cancel button, once
        // the looper runs, hides the panel.
        new CaptchaImageHandler(widget.dictionaryClient, image, widget.dictionaryClient.callback).onSuccess(200, null, image);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, widget.dictionaryView.getVisibility());
    }
}
