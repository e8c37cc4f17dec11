package fuck;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Opens the dictionary dialog with the saved reply of the tapped history word.
 */
final class DialogItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteWordFragment fragment;
	private final DrawerAdapter2 drawerAdapter;

	DialogItemClickListener(FavoriteWordFragment fragment, DrawerAdapter2 drawerAdapter) {
		this.fragment = fragment;
		this.drawerAdapter = drawerAdapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// The header rows come first: the words start after them.
		int index = pos - ((ListView) adapterView).getHeaderViewsCount();
		if (index < 0) {
			return;
		}
		HistoryWord item = drawerAdapter.getItem(index);
		DictionaryDialog dictionary = new DictionaryDialog(fragment.getActivity(), item.getOutput());
		dictionary.setCancelable(true);
		dictionary.setCanceledOnTouchOutside(true);
		dictionary.setWord(item.getInput());
		dictionary.show();
	}
}
