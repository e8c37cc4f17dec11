/*
 * Starts the widget's hide animation when the close button, wired to this listener in initView, is
 * clicked.
 */
package fuck;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final DictionaryWidget widget;

	CloseClickListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onClick(View v) {
		widget.hide();
	}
}
