/*
 * Scrolls a ScrollView so a target view sits near the vertical middle of the display, then plays a
 * blinking animation on the target.
 */
package fuck;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import com.selvodor.toeicguru.R;

final class ScrollToViewRunnable implements Runnable {
	private final View target;
	private final ScrollView scrollView;
	
	ScrollToViewRunnable(View target, ScrollView scrollView) {
		this.target = target;
		this.scrollView = scrollView;
	}
	
	@Override public final void run() {
		int displayHeight = ((WindowManager)target.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight(); 
		
		ScrollView scrollView = this.scrollView;
		
		View target = this.target;
		View rootView = target.getRootView();
		
		// sum the offsets of the view and its ancestors up to the root
		View parent = (View) target.getParent();
		// Sums getTop of the target and of each ancestor below the root view to get its y offset;
		// the target must be attached beneath rootView.
		int nTotalY = target.getTop();
		for( ; parent != rootView ; parent = (View) parent.getParent()) {
			nTotalY += parent.getTop();
		}
		
		// Subtracts half the display height and adds half the view height, e.g. offset 1500,
		// display 1000, height 100 scrolls to 1050.
		scrollView.scrollTo(0, nTotalY - displayHeight / 2 + target.getHeight() / 2);
		
		// Requires the scroll view's context to be an Activity.
		Animation animation = AnimationUtils.loadAnimation((Activity) scrollView.getContext(), R.anim.blinking);
		target.startAnimation(animation);
	}
}
