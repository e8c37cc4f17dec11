package fuck;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerToggle extends BaseDrawerToggle {
	final MainActivity2 owner;

	DrawerToggle(MainActivity2 owner, Activity activity, DrawerLayout drawerLayout) {
		super(activity, drawerLayout);
		this.owner = owner;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		this.owner.applyPendingSelection();
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
	}
}
