/*
 * Forwards a click on a ConfirmDialog's positive or neutral button to the dialog's target
 * fragment, which must implement DialogCallback, along with the target request code.
 */
package fuck;

import android.content.DialogInterface;

/**
 * Passes a ConfirmDialog's positive or neutral button to the dialog's target.
 */
final class ConfirmButtonListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;

	ConfirmButtonListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DialogCallback callback = (DialogCallback) owner.getTargetFragment();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			callback.onDialogPositive(owner.getTargetRequestCode());
		} else {
			// Every button other than positive lands here; ConfirmDialog attaches this listener
			// only to the neutral one besides positive.
			callback.onDialogNegative(owner.getTargetRequestCode());
		}
	}
}
