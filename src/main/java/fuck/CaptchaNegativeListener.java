/*
 * Handles the answer dialog's Cancel button by starting the owning widget's hide animation; no
 * answer is sent to the client.
 */
package fuck;

import android.content.DialogInterface;

final class CaptchaNegativeListener implements
		DialogInterface.OnClickListener {
	final WordLookupCallback lookup;

	CaptchaNegativeListener(WordLookupCallback wordLookupCallback) {
		lookup = wordLookupCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		lookup.widget.hide();
	}
}
