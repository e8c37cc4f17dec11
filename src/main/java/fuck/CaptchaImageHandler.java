/*
 * Receives the captcha image that TranslatorClient.fetchCaptcha requests, written into the file
 * given at construction, and reports the outcome to a ResponseCallback: the file on success, a
 * bare failure otherwise.
 */
package fuck;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

final class CaptchaImageHandler extends FileAsyncHttpResponseHandler {
    final TranslatorClient owner;
    private final ResponseCallback callback;

    CaptchaImageHandler(TranslatorClient owner, File file, ResponseCallback callback) {
        super(file);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            Throwable throwable, File file) {
        // Status, headers and error are dropped; the callback only learns that the download
        // failed.
        this.callback.onFailure();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, File file) {
        this.callback.onFileReady(file);
    }
}
