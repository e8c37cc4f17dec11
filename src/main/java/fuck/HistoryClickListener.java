package fuck;

import android.view.View;

import de.greenrobot.event.EventBus;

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
		EventBus.getDefault().post(new EmptyPlaceholder());
	}
}
