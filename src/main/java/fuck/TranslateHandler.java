/*
 * Routes the text response of a translate request to a ResponseCallback: success passes the body
 * through unchanged, and failures are split by status code.
 */
package fuck;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;

final class TranslateHandler extends TextHttpResponseHandler {
    final TranslatorClient owner;
    private final ResponseCallback callback;

    TranslateHandler(TranslatorClient owner, ResponseCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        // A 503 response is taken as a captcha page: fetchCaptcha parses its body, and the
        // callback later gets onFileReady with the image, or onFailure if that download fails. Any
        // other failure status goes straight to onFailure.
        if (statusCode == HttpStatus.SC_SERVICE_UNAVAILABLE) {
            TranslatorClient.fetchCaptcha(owner, callback, responseString);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        callback.onTextReady(responseString);
    }
}
