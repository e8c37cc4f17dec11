/*
 * Toggles the dialog's current entry by reading its favorite flag and calling DictionaryDialog's
 * static unmarkFavorite or markFavorite.
 */
package fuck;

import android.view.View;

final class FavoriteToggleListener implements View.OnClickListener {
	final DictionaryDialog dialog;

	FavoriteToggleListener(DictionaryDialog dictionaryDialog) {
		dialog = dictionaryDialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog.currentEntry.isFavorite()) {
			DictionaryDialog.unmarkFavorite(dialog, dialog.currentEntry);
		} else {
			DictionaryDialog.markFavorite(dialog, dialog.currentEntry);
		}
	}
}
