/*
 * Refreshes the history list each time the lesson screen's drawer finishes opening by asking
 * DrawerAdapter2 to reload from the table; all other drawer events are ignored.
 */
package fuck;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.selvodor.toeicguru.LessonActivity;

/**
 * Reloads the history words each time the lesson screen's drawer opens.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
	final LessonActivity owner;
	private final DrawerAdapter2 adapter;

	public DrawerStateListener(LessonActivity owner, DrawerAdapter2 adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		// notifyDataSetChanged reloads the words, so entries looked up since the last opening
		// appear.
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
	}

	@Override
	public final void onDrawerStateChanged(int newState) {
	}
}
