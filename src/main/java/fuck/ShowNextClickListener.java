/*
 * Switches the dialog from the word label to the word input, copying the current word into the
 * input. It then selects the whole word and opens the keyboard.
 */
package fuck;

import android.view.View;

final class ShowNextClickListener implements View.OnClickListener {
	final DictionaryDialog dialog;

	ShowNextClickListener(DictionaryDialog dictionaryDialog) {
		dialog = dictionaryDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.wordInput.setText(dialog.currentWordView.getText());
		dialog.switcher.showNext();
		// Selecting all means the first keystroke replaces the copied word.
		dialog.wordInput.selectAll();
		dialog.wordInput.requestFocus();
		DictionaryDialog.showKeyboard(dialog);
	}
}
