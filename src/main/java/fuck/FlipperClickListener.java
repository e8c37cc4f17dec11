package fuck;

import android.view.View;

/**
 * Returns to the input only when the switcher shows child 1; clicks on other children do nothing.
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
