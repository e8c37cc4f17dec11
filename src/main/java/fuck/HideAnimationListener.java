/*
 * Hides the dictionary widget's panel once its animation ends, using GONE so the panel no longer
 * takes layout space. Start and repeat events are ignored.
 */
package fuck;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the dictionary panel away at the end of the slide-up.
 */
final class HideAnimationListener implements Animation.AnimationListener {
	final DictionaryWidget widget;

	HideAnimationListener(DictionaryWidget dictionaryWidget) {
		widget = dictionaryWidget;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		widget.dictionaryView.setVisibility(View.GONE);
	}
}
