package fuck;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Swipe-to-dismiss for the rows of a list. A row dragged sideways follows the finger. Let go past a
 * third of the row's width, the row is removed through the RemoveListener; let go short of that, it
 * stays shifted (revealed) until dismissRevealed() or a scroll puts it back. No swipe starts while
 * the list scrolls.
 */
final class GestureHelper<T extends SwipeTarget> implements View.OnTouchListener, AbsListView.OnScrollListener {
	private final T target;
	private final RemoveListener<T> removeListener;
	private int touchSlop;
	private boolean scrolling;
	private float downX;
	private float downY;
	private float downTranslation;
	private int downPosition;
	private View downView;
	private boolean swiping;
	private View revealedView;

	GestureHelper(T target, RemoveListener<T> removeListener) {
		this.target = target;
		this.removeListener = removeListener;
	}

	void init() {
		touchSlop = ViewConfiguration.get(target.listView.getContext()).getScaledTouchSlop();
	}

	AbsListView.OnScrollListener getScrollListener() {
		return this;
	}

	boolean isRevealed() {
		return revealedView != null;
	}

	void dismissRevealed() {
		if (revealedView != null) {
			revealedView.setTranslationX(0);
			revealedView = null;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ListView list = target.listView;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downView = null;
				swiping = false;
				downPosition = list.pointToPosition((int) event.getX(), (int) event.getY());
				if (!scrolling && downPosition != ListView.INVALID_POSITION) {
					downView = list.getChildAt(downPosition - list.getFirstVisiblePosition());
					downX = event.getX();
					downY = event.getY();
					downTranslation = downView.getTranslationX();
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				if (downView == null) {
					return false;
				}
				float dx = event.getX() - downX;
				if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
					swiping = true;
					if (revealedView != downView) {
						dismissRevealed();
					}
					list.requestDisallowInterceptTouchEvent(true);
					// the list forgets the press, so no click or long click follows the swipe
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					list.onTouchEvent(cancel);
					cancel.recycle();
				}
				if (swiping) {
					downView.setTranslationX(downTranslation + dx);
				}
				return swiping;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!swiping) {
					downView = null;
					return false;
				}
				View row = downView;
				downView = null;
				swiping = false;
				float shift = row.getTranslationX();
				if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(shift) > row.getWidth() / 3f) {
					row.setTranslationX(0);
					revealedView = null;
					removeListener.removeItem(downPosition);
				} else if (event.getActionMasked() == MotionEvent.ACTION_UP && shift != 0) {
					revealedView = row;
				} else {
					row.setTranslationX(0);
					revealedView = null;
				}
				return true;
		}
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		scrolling = scrollState == SCROLL_STATE_TOUCH_SCROLL;
		if (scrollState != SCROLL_STATE_IDLE) {
			dismissRevealed();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
