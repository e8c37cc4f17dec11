/*
 * Handles a swipe removal by dropping the row at the given position from the favorite word
 * adapter, then notifying the list so it redraws without that row.
 */
package fuck;

final class FavoriteWordRemoveListener implements RemoveListener<SwipeTarget> {

	final FavoriteWordFragment fragment;

	FavoriteWordRemoveListener(FavoriteWordFragment fragment) {this.fragment = fragment;}
	@Override
	public final void removeItem(int pos) {
		fragment.wordAdapter.removeAt(pos);
		fragment.wordAdapter.notifyDataSetChanged();
	}
}
