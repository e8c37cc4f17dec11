/*
 * Wraps one HTTP client and one text-to-speech engine for translating and speaking English text.
 * translate sends a request built by ClientInfo and hands the reply to TranslateHandler, which
 * turns a 503 into a captcha fetch; speak uses the on-device engine once TtsInitListener has
 * marked it ready and otherwise downloads a sound file to play. The callback field holds the most
 * recent translate callback, which CaptchaPageHandler reads back, and captchaId and
 * captchaContinue keep the form values from the last captcha page.
 */
package fuck;

import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Base64;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.selvodor.toeicguru.ToeicGuruApplication;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class TranslatorClient {

    /**
     * Base64 text that the constructor decodes into a format string taking a language code and the
     * encoded text, in that order.
     */
    private String urlTemplate =
            "aHR0cDovL3RyYW5zbGF0ZS5nb29nbGUuY29tL3RyYW5zbGF0ZV90dHM/dGw9JXMmcT0lcw==";

    public AsyncHttpClient httpClient;
    public String captchaId;
    public String captchaContinue;

    TextToSpeech tts;
    /**
     * Set by TtsInitListener when the engine starts with US English available; false until then,
     * so early speak calls take the download path.
     */
    boolean ttsReady = false;
    ResponseCallback callback;
    
    private PersistentCookieStore cookieStore;

    public TranslatorClient() {
    	httpClient = null;
        // The engine starts asynchronously; ttsReady stays false until its listener reports back.
        tts = new TextToSpeech(ToeicGuruApplication.getInstance(), new TtsInitListener(this));
        try {
            // Decoding happens once per client, so urlTemplate must not be decoded again anywhere
            // else.
            urlTemplate = new String(Base64.decode(urlTemplate, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        httpClient = new AsyncHttpClient();
        httpClient.addHeader("Accept-Charset", "UTF-8");
        httpClient.addHeader("User-Agent", ClientInfo.getUserAgent(ToeicGuruApplication.getInstance()));
        // Cookies are kept in a persistent store and sent with every request made by this client.
        this.cookieStore = new PersistentCookieStore(ToeicGuruApplication.getInstance());
        httpClient.setCookieStore(this.cookieStore);
    }

    public final void translate(String language, String text, ResponseCallback callback) {
        // Overwrites the shared callback, so with two translations in flight CaptchaPageHandler
        // reports to whichever one was started last.
        this.callback = callback;
        String url = ClientInfo.buildRequestUrl(ToeicGuruApplication.getInstance(), "en", language, text);
        httpClient.get(url, new TranslateHandler(this, callback));
    }

    public final void speak(String text) {
        if (ttsReady) {
            // QUEUE_FLUSH drops any speech still queued, so a new word interrupts the previous
            // one.
            if (tts != null) { tts.speak(text, TextToSpeech.QUEUE_FLUSH, null); }
        } else {
            FileCallback callback = new SoundPlayCallback(this);
            // Uri.encode escapes the text for the query; for example "good morning" becomes
            // "good%20morning".
            String remoteUrl = String.format(urlTemplate, "en", Uri.encode(text));
            File soundFile = null;
            File cacheDir = ToeicGuruApplication.getInstance().getExternalCacheDir();
            try {
                // The suffix has no dot, so file names end in "mp3" with no separator; a null
                // external cache dir makes createTempFile use the default temp directory.
                soundFile = File.createTempFile("sound", "mp3", cacheDir);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // If no temp file could be created the request is skipped and nothing is spoken.
            if (soundFile != null) {
                httpClient.get(remoteUrl, new SoundDownloadHandler(this, soundFile, callback));
            }
        }
    }

    /** Parses a captcha page, remembers its form values and downloads the captcha image. */
    static void fetchCaptcha(TranslatorClient client, ResponseCallback callback, String page) {
        Document document =
            Jsoup.parse(page);
        // first() returns null when a selector has no match, so a page without an img or either
        // input throws a NullPointerException below.
        Element imgElement = document.select("img").first();
        Element input = document.select("input[name=continue]").first();
        Element identity = document.select("input[name=id]").first();
        String captcha = "http://ipv4.google.com/" + imgElement.attr("src");
        // Both form values are stored on the client before the image request starts, so they are
        // already set when the callback receives the image file.
        client.captchaContinue = input.attr("value");
        client.captchaId = identity.attr("value");

        File cacheDir = ToeicGuruApplication.getInstance().getExternalCacheDir();
        File imageFile = null;
        try {
            imageFile = File.createTempFile("captcha", "png", cacheDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        client.httpClient.get(captcha, new CaptchaImageHandler(client, imageFile, callback));
    }
}
