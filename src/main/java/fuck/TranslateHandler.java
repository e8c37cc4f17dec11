package fuck;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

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
        // HTTP 503 is treated as a captcha challenge, and its body is parsed as the captcha page.
        // Any other failure goes to onFailure.
        if (statusCode == 503) {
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
