/*
 * Refreshes the favorite word list when the dictionary dialog opened from it is dismissed,
 * reaching the adapter through the click listener's fragment.
 */
package fuck;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnDismissListener {

	final HistoryWordItemClickListener owner;

	DialogDismissListener2(HistoryWordItemClickListener owner) {this.owner = owner;}
	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		owner.fragment.wordAdapter.notifyDataSetChanged();
	}
}
