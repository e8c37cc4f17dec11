package fuck;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Makes a ConfirmDialog that shows itself in the given fragment manager.
 */
final class ConfirmDialogFactory {
	static ConfirmDialog create(Context context, FragmentManager fragmentManager) {
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.fragmentManager = fragmentManager;
		return dialog;
	}
}
