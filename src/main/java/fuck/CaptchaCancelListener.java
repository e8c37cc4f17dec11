/*
 * Starts the owning widget's hide animation when the answer dialog built in WordLookupCallback is
 * cancelled instead of answered.
 */
package fuck;

import android.content.DialogInterface;

final class CaptchaCancelListener implements DialogInterface.OnCancelListener {
	final WordLookupCallback lookup;

	CaptchaCancelListener(WordLookupCallback wordLookupCallback) {
		lookup = wordLookupCallback;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		lookup.widget.hide();
	}
}
