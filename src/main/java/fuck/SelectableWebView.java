/*
 * WebView that passes the point of each tap to page script. It enables JavaScript, consumes long
 * clicks and tracks touches itself, so a press that never moves past touchSlop counts as a tap and
 * calls performClick. Once a TextSelectionBridge is set, performClick formats the tap point into a
 * Base64-decoded template and loads the result as a URL. The bridge, exposed to the page under
 * INTERFACE_NAME, posts any selected word on the EventBus.
 */
package fuck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SelectableWebView extends WebView {

	private float density = 1;
	private boolean moved;
	float downX;
	float downY;

	/**
	 * This is 20 density-independent pixels converted to physical pixels; it reads the resources
	 * directly because field initializers run before initWebView.
	 */
	private final float touchSlop = 20 * getResources().getDisplayMetrics().density;

	private TextSelectionBridge selectionBridge;

	public SelectableWebView(Context context) {
		super(context);
		initWebView();
	}
	public SelectableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}
	public SelectableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWebView();
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		density = getContext().getResources().getDisplayMetrics().density;
		final WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		setLongClickable(false);
		setOnLongClickListener(new ConsumeLongClickListener(this));
	}
	public final void setSelectionBridge(TextSelectionBridge textSelectionBridge) {
		this.selectionBridge = textSelectionBridge;
		addJavascriptInterface(selectionBridge, TextSelectionBridge.INTERFACE_NAME);
	}

	@Override
	public boolean performClick() {
		if (selectionBridge != null) {
			// The display scale in toCssPixels cancels in the division, so x is downX / density;
			// for example, downX 400 at density 2 gives 200.
			float x = toCssPixels(downX) / toCssPixels(density);
			float y = toCssPixels(downY) / toCssPixels(density);

			String template = "fuckyou";
			// If decoding throws, the initial template is kept and formatted instead.
			try {
				template = new String(
					Base64.decode(
						"amF2YXNjcmlwdDphbmRyb2lkLnNlbGVjdGlvbi5zZWxlY3RXb3JkQXQoJWYsICVmKTs=",
						Base64.DEFAULT), "UTF-8"
				);
			} catch (Exception e) {
				// Empty
			}
			final String js = String.format(template, x, y);
			loadUrl(js);
		}
		return super.performClick();
	}
	private float toCssPixels(final float px) {
		final Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		final DisplayMetrics m = new DisplayMetrics();
		d.getMetrics(m);
		return px / (m.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				moved = false;
				break;
			case MotionEvent.ACTION_UP:
				if (!moved) {
					performClick();
					// Returning true keeps this up event from reaching the WebView's own handling.
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();

				// A move that is more than 20 raw pixels more horizontal than vertical stops
				// ancestors from intercepting the rest of the gesture.
				if (Math.abs(x - downX) > Math.abs(y - downY) + 20) {
					this.requestDisallowInterceptTouchEvent(true);
				}

				if (Math.abs(event.getX() - downX) > touchSlop
					|| Math.abs(event.getY() - downY) > touchSlop) {
					moved = true;
				}

				break;
		}

		return super.onTouchEvent(event);
	}

}
