/*
 * Toggles the favorite flag of the widget's current word and switches the star icon to match. It
 * relies on an earlier lookup having set currentWord.
 */
package fuck;

import android.view.View;

import com.selvodor.toeicguru.R;

final class FavoriteClickListener implements View.OnClickListener {
	final DictionaryWidget widget;

	FavoriteClickListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onClick(View v) {
		// The icon follows the new flag. Example: a word that is not a favorite becomes one and
		// shows the active star.
		if (widget.currentWord.isFavorite()) {
			widget.currentWord.setFavorite(false);
			widget.favoriteButton.setImageResource(R.drawable.ic_star_inactive);
		} else {
			widget.currentWord.setFavorite(true);
			widget.favoriteButton.setImageResource(R.drawable.ic_star_active);
		}
	}
}
