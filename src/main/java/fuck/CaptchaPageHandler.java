/*
 * Handles a text response for a TranslatorClient, reading the callback from the client when the
 * response arrives rather than holding its own.
 */
package fuck;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class CaptchaPageHandler extends TextHttpResponseHandler {
    final TranslatorClient owner;

    public CaptchaPageHandler(TranslatorClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFailure(int statusCode,
            Header[] headers, String responseString,
            Throwable throwable) {
        // The failed response's body is treated as a captcha page and handed to fetchCaptcha with
        // the client's current callback, whatever the status code.
        TranslatorClient.fetchCaptcha(owner, owner.callback, responseString);
    }

    @Override
    public final void onSuccess(int statusCode,
            Header[] headers, String responseString) {
    	owner.callback.onTextReady(responseString);
    }
}
