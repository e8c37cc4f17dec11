package fuck;

/**
 * Called by a GestureHelper when a row of its target was swiped away.
 */
interface RemoveListener<T extends SwipeTarget> {
	void removeItem(int position);
}
