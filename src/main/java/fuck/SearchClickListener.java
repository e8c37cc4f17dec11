package fuck;

import android.view.View;

/**
 * Speaks the shown word through the dialog's service; an empty word is ignored.
 */
final class SearchClickListener implements View.OnClickListener {
	final DictionaryDialog dialog;

	SearchClickListener(DictionaryDialog dictionaryDialog) {
		dialog = dictionaryDialog;
	}

	@Override
	public final void onClick(View v) {
		String word = dialog.currentWordView.getText().toString();
		if (word.length() > 0) {
			dialog.service.speak(word);
		}
	}
}
