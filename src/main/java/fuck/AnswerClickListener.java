/*
 * Click handler for one AnswerItem: it flips that item's selection, then passes the item to the
 * item's listener when one is set.
 */
package fuck;

import android.view.View;

final class AnswerClickListener implements View.OnClickListener {
	final AnswerItem item;

	AnswerClickListener(AnswerItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		this.item.toggleSelection();
		if (this.item.listener != null) {
			this.item.listener.onAnswerSelected(this.item);
		}
	}
}
