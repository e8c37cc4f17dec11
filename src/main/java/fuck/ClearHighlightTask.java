/*
 * Runnable posted by WordSpan that clears the span's highlight and redraws the view it was last
 * clicked in.
 */
package fuck;

import android.view.View;

final class ClearHighlightTask implements Runnable {
	final WordSpan span;
	private View view;
	
	ClearHighlightTask(WordSpan span) {
		this.span = span;
	}
	@Override public final void run() {
		span.highlighted = false;
		if (view != null)
			view.invalidate();
	}
	public final void setView(View view) {
		this.view = view;
	}
}
