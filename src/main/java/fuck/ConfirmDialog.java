/*
 * Builds an AlertDialog from title, message and label fields that must be filled in before show().
 * Positive and neutral buttons report through ConfirmButtonListener to the target fragment, while
 * negative only dismisses. The fragment manager field must be set before show() is called, as
 * ConfirmDialogFactory does.
 */
package fuck;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A titled message with up to three buttons. Positive reaches the target's onDialogPositive, neutral
 * its onDialogNegative; negative only closes the dialog.
 */
public final class ConfirmDialog extends DialogFragment {
	String title;
	String message;
	String positiveText;
	String neutralText;
	String negativeText;
	FragmentManager fragmentManager;

	public final ConfirmDialog setTarget(Fragment target, int requestCode) {
		setTargetFragment(target, requestCode);
		return this;
	}

	public final void show() {
		show(fragmentManager, "ConfirmDialog");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message);
		ConfirmButtonListener listener = new ConfirmButtonListener(this);
		// A null label leaves that button out, so a dialog with no labels set has no buttons at
		// all.
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, listener);
		}
		if (neutralText != null) {
			builder.setNeutralButton(neutralText, listener);
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, null);
		}
		return builder.create();
	}
}
