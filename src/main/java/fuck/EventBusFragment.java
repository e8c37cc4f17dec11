package fuck;

import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;

/**
 * Base fragment that registers on the event bus in onResume and unregisters in onPause.
 */
public class EventBusFragment extends Fragment {

	@Override
	public void onPause() {
		super.onPause();
		// unsubscribe from the event bus
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// subscribe to the event bus
		EventBus.getDefault().register(this);
	}

	@SuppressWarnings("EmptyMethod")
	public void onEvent(Object event) {
	}

}
