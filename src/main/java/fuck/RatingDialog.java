package fuck;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Builds the rating prompt from the builder that holds its title, message and three buttons.
 */
public final class RatingDialog {
	final Activity activity;
	AlertDialog.Builder builder;

	public RatingDialog(Activity activity) {
		this.activity = activity;
	}

	public final RatingDialog withBuilder(AlertDialog.Builder builder) {
		this.builder = builder;
		return this;
	}

	public final ContentDialog build() {
		return new ContentDialog(activity, builder);
	}
}
