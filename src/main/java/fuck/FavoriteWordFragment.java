package fuck;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.selvodor.toeicguru.R;

/**
 * Shows the favorite words list with swipe-to-delete and a history drawer at the END edge.
 */
public final class FavoriteWordFragment extends EventBusFragment {
	public static Fragment newInstance() {
		return new FavoriteWordFragment();
	}

	private LayoutInflater layoutInflater;
	private DrawerLayout drawerLayout;
	private ListView drawerList;

	FavoriteWordAdapter wordAdapter;
	private ListView wordList;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/* Turn on the options menu and refresh it while the fragment is shown */
		setHasOptionsMenu(true);
		/* Init all objects needed */
		layoutInflater = inflater;

		View root = inflater.inflate(R.layout.fragment_wordbook, container, false);
		// The layout root must be a DrawerLayout, or this cast fails.
		drawerLayout = (DrawerLayout) root;
		/* Setup ListView */
		wordList = (ListView) root.findViewById(R.id.lv_favoriteword); // ListView for Current Wordbook

		wordAdapter = new FavoriteWordAdapter();
		/* Set Adapter to the ListView */
		wordList.setAdapter(wordAdapter);

		// The helper acts as both the touch listener and the scroll listener, so a swipe and a
		// scroll cannot both act on the same gesture.
		GestureHelper<SwipeTarget> helper = new GestureHelper<>(
			new SwipeTarget(wordList), new FavoriteWordRemoveListener(this)
		);
		helper.init();

		wordList.setOnTouchListener(helper);
		wordList.setOnScrollListener(helper.getScrollListener());

		/* Item Click */
		wordList.setOnItemClickListener(new HistoryWordItemClickListener(this, helper));

		/* Drawer implementation */
		/* Drawer Init */
		drawerList = (ListView) drawerLayout.findViewById(R.id.drawer);
		/* Drawer list content */
		View header = layoutInflater.inflate(R.layout.view_historyword_header, drawerList, false);
		// Added before setAdapter, which older ListView versions require. The header takes
		// position 0, so drawer item positions are offset by one.
		drawerList.addHeaderView(header);

		DrawerAdapter2 drawerAdapter = new DrawerAdapter2();
		drawerList.setAdapter(drawerAdapter);

		drawerLayout.setDrawerListener(new DrawerRefreshListener(this, drawerAdapter));

		// Keeps row children from taking focus so taps reach the list's item click listener.
		drawerList.setItemsCanFocus(false);
		drawerList.setOnItemClickListener(new DialogItemClickListener(this, drawerAdapter));

		/* Return main container view */
		return root;
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_favoriteword, menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Only the history item toggles the END drawer: closed when open, else opened; every item
		// still falls through to super.
		switch (item.getItemId()) {
			case R.id.favoriteword_lookuphistory:
				if (drawerLayout.isDrawerOpen(Gravity.END)) {
					drawerLayout.closeDrawer(Gravity.END);
				} else {
					drawerLayout.openDrawer(Gravity.END);
				}
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
