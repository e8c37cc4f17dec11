package fuck;

import android.widget.ListView;

/**
 * The list whose rows a GestureHelper swipes.
 */
final class SwipeTarget {
	final ListView listView;

	SwipeTarget(ListView listView) {
		this.listView = listView;
	}
}
