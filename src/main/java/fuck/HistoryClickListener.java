package fuck;

import android.view.View;

/**
 * Each click hands a fresh EmptyPlaceholder to u9900.
 */
final class HistoryClickListener implements View.OnClickListener {
	final DictionaryWidget widget;

	HistoryClickListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onClick(View v) {
		u9900.龻().龹(new EmptyPlaceholder());
	}
}
