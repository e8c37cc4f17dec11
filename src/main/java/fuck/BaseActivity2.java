package fuck;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.selvodor.toeicguru.ToeicGuruApplication;

import de.greenrobot.event.EventBus;

/**
 * Base of the lesson and review screens: registered on the event bus while resumed.
 */
public class BaseActivity2 extends FragmentActivity {
	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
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
