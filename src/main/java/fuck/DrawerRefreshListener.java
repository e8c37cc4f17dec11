/*
 * Keeps the favorite word screen's two lists current while its drawer slides; the opened, closed
 * and state callbacks do nothing.
 */
package fuck;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerRefreshListener implements DrawerLayout.DrawerListener {

	final FavoriteWordFragment fragment;
	private final DrawerAdapter2 drawerAdapter;

	DrawerRefreshListener(FavoriteWordFragment fragment, DrawerAdapter2 drawerAdapter) {
		this.fragment = fragment;
		this.drawerAdapter = drawerAdapter;
	}
	@Override
	public final void onDrawerSlide(View drawerView, float offset) {
		// The offset runs from 0 when closed to 1 when fully open; only exactly 1 refreshes the
		// drawer list, and every other slide step refreshes the word list.
		if (offset == 1) {
			drawerAdapter.notifyDataSetChanged();
		} else {
			fragment.wordAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onDrawerOpened(View view) {

	}

	@Override
	public final void onDrawerClosed(View view) {

	}

	@Override
	public final void onDrawerStateChanged(int newState) {

	}
}
