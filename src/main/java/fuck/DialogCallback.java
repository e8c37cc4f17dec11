package fuck;

/**
 * Receives the button of a ConfirmDialog, with the request code given to setTarget.
 */
public interface DialogCallback {
	void onDialogPositive(int requestCode);

	void onDialogNegative(int requestCode);
}
