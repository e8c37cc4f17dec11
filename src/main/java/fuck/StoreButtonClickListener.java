package fuck;

import android.view.View;

import de.greenrobot.event.EventBus;

final class StoreButtonClickListener implements View.OnClickListener {
	final CategoryFragment fragment;

	StoreButtonClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		// Sends a navigation event with no fragment and no back stack entry that selects drawer
		// position 5, the Online Store.
		EventBus.getDefault().post(new FragmentNavigationEvent(null, false, 5));
	}
}
