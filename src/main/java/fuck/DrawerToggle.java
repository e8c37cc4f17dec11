/*
 * Drawer toggle that uses the app's drawer icon and open/close strings.
 */
package fuck;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.selvodor.toeicguru.R;

final class DrawerToggle extends ActionBarDrawerToggle {
	final MainActivity2 owner;

	DrawerToggle(MainActivity2 owner, Activity activity, DrawerLayout drawerLayout) {
		super(activity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		this.owner = owner;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		// The owner's pending selection is applied only once the drawer has fully closed.
		super.onDrawerClosed(drawerView);
		this.owner.applyPendingSelection();
	}
}
