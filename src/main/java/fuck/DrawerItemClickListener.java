package fuck;

import android.view.View;
import android.widget.AdapterView;

import com.selvodor.toeicguru.LessonActivity;

/**
 * Opens the dictionary dialog with the saved reply of the tapped history word. Position 0 is the
 * header.
 */
public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final LessonActivity owner;
	private final DrawerAdapter2 adapter;

	public DrawerItemClickListener(LessonActivity owner, DrawerAdapter2 adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			return;
		}
		HistoryWord word = adapter.getItem(position - 1);
		DictionaryDialog dialog = new DictionaryDialog(owner, word.getOutput());
		dialog.setWord(word.getInput());
		dialog.show();
	}
}
