/*
 * Handles taps on the favorite word list. While a row is swiped open, a tap only closes that row.
 * Otherwise the tap opens a cancelable dictionary dialog for the tapped word's input, and the list
 * is refreshed when that dialog is dismissed.
 */
package fuck;

import android.view.View;
import android.widget.AdapterView;

final class HistoryWordItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteWordFragment fragment;
	private final GestureHelper gestureHelper;

	HistoryWordItemClickListener(FavoriteWordFragment fragment, GestureHelper gestureHelper) {
		this.fragment = fragment;
		this.gestureHelper = gestureHelper;
	}
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		if (gestureHelper.isRevealed()) {
			gestureHelper.dismissRevealed();
		} else {
			FavoriteWord item = (FavoriteWord) fragment.wordAdapter.getItem(pos);

			DictionaryDialog dictionary = new DictionaryDialog(fragment.getActivity(), (byte) 0);

			dictionary.setCancelable(true);
			dictionary.setCanceledOnTouchOutside(true);
			dictionary.setWord(item.getInput());
			dictionary.setOnDismissListener(new DialogDismissListener2(this));
			dictionary.show();
		}
	}
}
