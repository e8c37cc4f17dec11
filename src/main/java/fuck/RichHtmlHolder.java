package fuck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvodor.toeicguru.ui.customview.TouchyWebView;

/**
 * Shared state for WebViewInjector. webView stays null until that listener runs.
 */
public final class RichHtmlHolder {
	String tag;
	private QuestionView renderer;
	String html;
	ViewGroup container;
	TouchyWebView webView;
	LayoutInflater inflater;

	public RichHtmlHolder(QuestionView renderer, ViewGroup container, String html) {
		this.renderer = renderer;
		this.container = container;
		this.tag = html;
		this.inflater = LayoutInflater.from(this.container.getContext());
	}
}
