/*
 * Sets the panel visible as soon as its slide-in starts. The other two animation events are
 * ignored.
 */
package fuck;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewAnimationListener implements Animation.AnimationListener {
	final DictionaryWidget widget;

	ShowViewAnimationListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		widget.dictionaryView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}
}
