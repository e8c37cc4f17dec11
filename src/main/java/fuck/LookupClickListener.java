/*
 * Speaks the word currently shown in the widget through its TranslatorClient. It is wired to the
 * speaker button in initView.
 */
package fuck;

import android.view.View;

final class LookupClickListener implements View.OnClickListener {
	final DictionaryWidget widget;

	LookupClickListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onClick(View v) {
		// The word is read at click time, so it is whatever the last successful lookup displayed.
		String sourceWord = widget.sourceWordText.getText().toString();
		widget.dictionaryClient.speak(sourceWord);
	}
}
