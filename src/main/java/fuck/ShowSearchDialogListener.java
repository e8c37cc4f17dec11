/*
 * Opens a new DictionaryDialog on each tap, seeded with the widget's shown word. The dialog can be
 * dismissed with back or by touching outside it.
 */
package fuck;

import android.view.View;

final class ShowSearchDialogListener implements View.OnClickListener {
	final DictionaryWidget widget;

	ShowSearchDialogListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onClick(View v) {
		DictionaryDialog dlg = new DictionaryDialog(widget.parent
				.getContext());
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);
		dlg.setWord(widget.sourceWordText.getText().toString());
		dlg.show();
	}
}
