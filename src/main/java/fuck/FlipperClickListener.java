package fuck;

import android.view.View;

/**
 * Leaves the input for the word label only while the switcher shows child 1 (the input); otherwise
 * a click does nothing.
 */
final class FlipperClickListener implements View.OnClickListener {
	final DictionaryDialog dialog;

	FlipperClickListener(DictionaryDialog dictionaryDialog) {
		dialog = dictionaryDialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog.switcher.getDisplayedChild() == 1) {
			dialog.closeInput();
		}
	}
}
