/*
 * Static view helpers: fit grid columns to the screen width, move the media player view between
 * containers, schedule a centered scroll, and show toasts.
 */
package fuck;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.selvodor.toeicguru.R;

public final class UiHelper {
	public static void setGridColumnWidth(GridView gridView, int dipWidth) {
		Activity activity = (Activity)gridView.getContext();
		float scale = activity.getResources().getDisplayMetrics().density;
		// Converts dp to pixels with the display density, then fits whole columns, e.g. 1080 px at
		// density 3 with 100 dp gives 1080/300 = 3 columns.
		float dipPixels = scale * dipWidth;
		
		int screenWidth = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();		
		int numColumns = (int)(screenWidth / dipPixels);
		
		gridView.setNumColumns(numColumns);
	}
	
	public static void moveMediaPlayer(ViewGroup fromView, ViewGroup toView) {
		View playerView;
		// Detaches each player found inside fromView. One already inside toView is removed and the
		// search repeats. Otherwise it is added to toView at index 1 with 20 px margins and the
		// method returns; with a null toView it is only detached.
		while((playerView = fromView.findViewById(R.id.view_media_player)) != null) {
			ViewGroup currentParent = (ViewGroup) playerView.getParent();
			currentParent.removeView(playerView);
			
			if(currentParent == toView) {
				continue;
			}
			
			if(toView != null) {
				// Requires the player's layout params to be MarginLayoutParams.
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerView.getLayoutParams();
				layoutParams.topMargin = 20;
				layoutParams.leftMargin = 20;
				layoutParams.rightMargin = 20;
				playerView.setLayoutParams(layoutParams);
				toView.addView(playerView, 1);
			}
			return;
		}
	}
	
	public static void scrollToView(ScrollView scrollView, View view) {
		// The scroll runs 500 ms later from the scroll view's message queue, not immediately.
		scrollView.postDelayed(new ScrollToViewRunnable(view, scrollView), 500);
	}

	public static void showToast(String message, int duration, Context context) {
		Toast.makeText(context, message, duration).show();
	}
}
