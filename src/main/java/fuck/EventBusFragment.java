package fuck;

import android.support.v4.app.Fragment;

/**
 * Base fragment that calls u9900.龻().龺 in 龫 and u9900.龻().龻 in 龬.
 */
public class EventBusFragment extends Fragment {

	@Override
	public void 龫() {
		super.龫();
		// subscribe to the event bus
		u9900.龻().龺(this);
	}

	@Override
	public void 龬() {
		super.龬();
		// unsubscribe from the event bus
		u9900.龻().龻(this);
	}

	@SuppressWarnings("EmptyMethod")
	public void onEvent(Object param) {
	}

}
