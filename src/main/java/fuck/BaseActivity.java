package fuck;

import android.support.v4.app.FragmentActivity;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: a support FragmentActivity registered on the event bus while resumed.
 */
public class BaseActivity extends FragmentActivity {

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
}
