package fuck;

import android.content.Intent;

/**
 * Carries an intent for the main screen to start.
 */
public final class IntentHolder {
	public Intent intent;

	public IntentHolder(Intent intent) {
		this.intent = intent;
	}
}
