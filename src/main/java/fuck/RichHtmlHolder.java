package fuck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvodor.toeicguru.ui.customview.TouchyWebView;

/**
 * Shared state for WebViewInjector, which loads document, the page built around html. webView stays null until that listener runs.
 */
public final class RichHtmlHolder {
	String html;
	private QuestionView renderer;
	String document;
	ViewGroup container;
	TouchyWebView webView;
	LayoutInflater inflater;

	public RichHtmlHolder(QuestionView renderer, ViewGroup container, String html) {
		this.renderer = renderer;
		this.container = container;
		this.html = html;
		this.inflater = LayoutInflater.from(this.container.getContext());
	}
}
