package fuck;

import android.view.View;

import de.greenrobot.event.EventBus;

/**
 * Each click posts a fresh EmptyPlaceholder on the EventBus.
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
