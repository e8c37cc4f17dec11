/*
 * One button of the rating prompt: a click passes its dialog and whether to rate to
 * ContentDialog.finish.
 */
package fuck;

import android.app.AlertDialog;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
	final ContentDialog owner;
	final AlertDialog dialog;
	final boolean rate;

	RateClickListener(ContentDialog owner, AlertDialog dialog, boolean rate) {
		this.owner = owner;
		this.dialog = dialog;
		this.rate = rate;
	}

	@Override
	public final void onClick(View v) {
		owner.finish(dialog, rate);
	}
}
