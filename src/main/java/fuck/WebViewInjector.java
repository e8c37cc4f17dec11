/*
 * Inserts a web view for a RichHtmlHolder in place of an anchor view. It inflates the view into
 * holder.webView, sets the font size, debugging and selection bridge, and loads holder.document.
 * It then puts the view at the anchor's position in the same parent and unregisters itself. The
 * anchor must already have a parent, because its parent is cast to ViewGroup.
 */
package fuck;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.ui.customview.TouchyWebView;

/**
 * One-shot pre-draw hook that swaps the anchor placeholder for a WebView rendering holder.document.
 */
final class WebViewInjector implements ViewTreeObserver.OnPreDrawListener {
	private final View anchor;
	final RichHtmlHolder holder;

	WebViewInjector(RichHtmlHolder holder, View anchor) {
		this.holder = holder;
		this .anchor = anchor;
	}

	@Override
	public final boolean onPreDraw() {
		this.holder.webView = (TouchyWebView) this.holder.inflater.inflate(
				R.layout.view_rich_html_text, this.holder.container, false);
		WebSettings settings = this.holder.webView.getSettings();
		settings.setDefaultFontSize(16);
		 // Web contents debugging is process-wide and is turned on only for debuggable builds on
		 // API 19 or later, where this static method exists.
		 if (ToeicGuruApplication.getInstance().debuggable) {
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		 TouchyWebView.setWebContentsDebuggingEnabled(true);
		 }
		 }
		// The selection bridge is attached for every exam type except REALTEST.
		if (ToeicGuruApplication.getInstance().getExamType() != ExamType.REALTEST) {
			TextSelectionBridge selectionBridge = new TextSelectionBridge();
			this.holder.webView.setSelectionBridge(selectionBridge);
		}
		// The asset base URL lets relative references in the document resolve to files under the
		// app's assets.
		this.holder.webView.loadDataWithBaseURL("file:///android_asset/",
				this.holder.document, "text/html", "utf-8", null);
		ViewGroup containerParentGroup = (ViewGroup) this.anchor.getParent();
		// The web view takes the anchor's index, so it keeps the same place among its siblings.
		int index = containerParentGroup.indexOfChild(this .anchor);
		containerParentGroup.removeView(this .anchor);
		containerParentGroup.addView(this.holder.webView, index);
		// It is removed from holder.container's observer, so it must have been registered on that
		// same observer to run only once.
		this .holder.container.getViewTreeObserver()
				.removeOnPreDrawListener(this);
		// Returning true lets the current draw pass go ahead.
		return true;
	}

}
