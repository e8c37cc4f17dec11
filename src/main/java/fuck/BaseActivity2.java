package fuck;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.selvodor.toeicguru.ToeicGuruApplication;

/**
 * Base of the lesson and review screens: registered on the event bus while resumed, as the main
 * screen's base is.
 */
public class BaseActivity2 extends BaseActivity {
	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
	}

	/**
	 * The app's check of its own signing certificate, for free users: on a mismatch with the
	 * expected hash it tells the user and closes the screen.
	 */
	protected final void verifySignature() {
		String expected = Base64Decoder.decodeBase64Utf8("");
		if (!ToeicGuruApplication.getInstance().getSignatureHash().equals(expected)) {
			UiHelper.showToast("Invalid application signature", Toast.LENGTH_LONG, this);
			finish();
		}
	}
}
