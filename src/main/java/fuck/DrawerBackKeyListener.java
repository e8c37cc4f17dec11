/*
 * Key listener that makes the back key close the start-side drawer while it is open.
 */
package fuck;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

final class DrawerBackKeyListener implements View.OnKeyListener {
	private final DrawerLayout drawerLayout;
	final MainActivity2 owner;

	DrawerBackKeyListener(MainActivity2 owner, DrawerLayout drawerLayout) {
		this.owner = owner;
		this.drawerLayout = drawerLayout;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean result = false;
		// Back key handling for the start-side drawer
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (this.drawerLayout.isDrawerOpen(Gravity.START))) {
			this.drawerLayout.closeDrawer(Gravity.START);
			result = true;
		}
		// Returning false when the drawer is closed lets the back key fall through to normal
		// handling.
		return result;
	}		
}
