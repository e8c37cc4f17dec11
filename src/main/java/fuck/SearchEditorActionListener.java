/*
 * Starts the dialog's search when the keyboard's Done action fires; other editor actions do
 * nothing here.
 */
package fuck;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	final DictionaryDialog dialog;

	SearchEditorActionListener(DictionaryDialog dictionaryDialog) {
		dialog = dictionaryDialog;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			dialog.submitSearch();
		}
		// Returning false leaves the action unconsumed, so the framework's default handling still
		// runs.
		return false;
	}
}
