/*
 * Handles the answer dialog's OK button by sending the typed answer back through the widget's
 * TranslatorClient. The request carries the continue and id values stored on that client, together
 * with the typed text and a fixed submit value. The response goes to a new CaptchaPageHandler
 * bound to the same client.
 */
package fuck;

import android.content.DialogInterface;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;

final class CaptchaSubmitListener implements
		DialogInterface.OnClickListener {
	final WordLookupCallback lookup;

	private final EditText input;

	CaptchaSubmitListener(WordLookupCallback wordLookupCallback, EditText editText) {
		lookup = wordLookupCallback;
		input = editText;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// The text is read when OK is clicked, so an empty field is sent as an empty captcha
		// value.
		String captchaAnswer = input.getText().toString();
		TranslatorClient dictionaryClient = lookup.widget.dictionaryClient;
		RequestParams params = new RequestParams();
		params.add("continue", dictionaryClient.captchaContinue);
		params.add("id", dictionaryClient.captchaId);
		params.add("captcha", captchaAnswer);
		params.add("submit", "Submit");
		// The request reuses the client's own HTTP client and is a GET, so the parameters travel
		// in the query string.
		dictionaryClient.httpClient.get(
				"http://ipv4.google.com/sorry/CaptchaRedirect", params,
				new CaptchaPageHandler(dictionaryClient));
	}
}
