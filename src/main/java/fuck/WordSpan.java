/*
 * Clickable span for one word: a click posts a Label with the word on the default EventBus and
 * paints a light-blue background, and a ClearHighlightTask clears it 500 ms later.
 */
package fuck;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import de.greenrobot.event.EventBus;

final class WordSpan extends ClickableSpan {
	final String word;
	boolean highlighted = false;
	ClearHighlightTask clearTask;
	
	WordSpan(String word) {
		this.word = word;
		clearTask = new ClearHighlightTask(this);
	}
	
	@Override public final void onClick(View widget) {
		System.out.println(word);
		EventBus.getDefault().post(new Label(word));
		
		highlighted = true;
		
		widget.invalidate();
		// Removing the pending task first restarts the 500 ms window when the word is clicked
		// again.
		widget.removeCallbacks(clearTask);
		clearTask.setView(widget);
		widget.postDelayed(clearTask, 500);
	}
	
	@Override public final void updateDrawState(TextPaint tp) {
		tp.setUnderlineText(false);
		
		if (highlighted) {
			tp.bgColor = Color.parseColor("#a8d1ff");
			// Also cleared right after drawing, so the background lasts only until the next
			// redraw.
			highlighted = false;
		}
	}
}
