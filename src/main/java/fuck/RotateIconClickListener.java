/*
 * Spins the category screen's empty-state icon one full turn when it is tapped.
 */
package fuck;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

final class RotateIconClickListener implements View.OnClickListener {

	final CategoryFragment fragment;

	RotateIconClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		// Both pivots are at half the view's own size, so the icon turns about its centre.
		RotateAnimation anim = new RotateAnimation(0f, 360f,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		fragment.emptyIcon.startAnimation(anim);
		anim.setDuration(1200); // rotate 1 revolution
		// Keeps the final rotation applied after the animation ends.
		anim.setFillAfter(true);

	}
}
