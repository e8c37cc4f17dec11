package fuck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.selvodor.toeicguru.R;

/**
 * The rating prompt. Each show() counts a launch; from the fifth launch on the dialog appears,
 * until the user rates (positive: opens the store page) or declines for good (negative). The
 * neutral button only closes it, so it asks again at the next launch.
 */
public final class ContentDialog {
	static final String PREFS = "rating_prompt";
	final Activity activity;
	final AlertDialog.Builder builder;
	final SharedPreferences preferences;

	ContentDialog(Activity activity, AlertDialog.Builder builder) {
		this.activity = activity;
		this.builder = builder;
		this.preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public final void show() {
		int launches = preferences.getInt("launches", 0) + 1;
		preferences.edit().putInt("launches", launches).commit();
		if (launches < 5 || preferences.getBoolean("done", false)) {
			return;
		}
		AlertDialog dialog = builder.create();
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RateClickListener(this, dialog, true));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new RateClickListener(this, dialog, false));
	}

	final void finish(AlertDialog dialog, boolean rate) {
		preferences.edit().putBoolean("done", true).commit();
		dialog.dismiss();
		if (rate) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.share_url) + activity.getPackageName())));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "Google Play not available", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
