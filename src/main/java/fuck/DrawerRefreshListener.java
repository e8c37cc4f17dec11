package fuck;

import android.view.View;

final class DrawerRefreshListener implements DrawerCallback {

	final FavoriteWordFragment fragment;
	private final DrawerAdapter drawerAdapter;

	DrawerRefreshListener(FavoriteWordFragment fragment, DrawerAdapter drawerAdapter) {
		this.fragment = fragment;
		this.drawerAdapter = drawerAdapter;
	}
	@Override
	public final void onSlide(float offset) {
		// An offset of exactly 1 means the drawer is fully open, so the drawer list is refreshed
		// then; any other offset refreshes the word list instead, once per slide step.
		if (offset == 1) {
			drawerAdapter.notifyDataSetChanged();
		} else {
			fragment.wordAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onOpened(View view) {

	}

	@Override
	public final void onClosed(View view) {

	}
}
