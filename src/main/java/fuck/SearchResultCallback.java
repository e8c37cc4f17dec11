/*
 * Parses the JSON of a search response for the dialog. Unparsable, empty and failed responses all
 * show the dialog's failed state. A valid result is saved, shown and revealed, in that order.
 */
package fuck;

import com.google.gson.Gson;

final class SearchResultCallback extends ResponseCallback {
	final DictionaryDialog dialog;
	private final String word;

	SearchResultCallback(DictionaryDialog dictionaryDialog, String word) {
		dialog = dictionaryDialog;
		this.word = word;
	}

	@Override
	public final void onTextReady(String text) {
		Gson gson = new Gson();
		TranslationResult result = null;
		try {
			result = gson.fromJson(text, TranslationResult.class);
		} catch (Exception e) {
			dialog.showFailed();
			return;
		}
		// A result needs at least one sentence to count as found, even when it parses.
		if (result == null || result.sentences == null
				|| result.sentences.length <= 0) {
			dialog.showFailed();
			return;
		}
		dialog.saveEntry(word, text, result);
		dialog.showEntry(result);
		dialog.showContent();
	}

	@Override
	public final void onFailure() {
		dialog.showFailed();
	}
}
