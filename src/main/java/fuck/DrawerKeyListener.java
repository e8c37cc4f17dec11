/*
 * Consumes the Back key to close the lesson screen's start-side drawer while it is open; in every
 * other case the key is left to other handlers.
 */
package fuck;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.selvodor.toeicguru.LessonActivity;

/**
 * Back closes the lesson screen's history drawer while it is open.
 */
public final class DrawerKeyListener implements View.OnKeyListener {
	final LessonActivity owner;

	public DrawerKeyListener(LessonActivity owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		DrawerLayout drawerLayout = LessonActivity.getDrawerLayout(owner);
		if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
			// Returning true marks the key as handled, so it goes no further than this listener.
			return true;
		}
		return false;
	}
}
