/*
 * Builds one text view for a question from an HTML string. inflateView inflates the layout without
 * attaching it to the container, renders the HTML, trims trailing whitespace and adds word spans.
 * Attaching itemView is left to whoever reads it.
 */
package fuck;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

public final class HtmlTextItem {
	private String html;
	private ViewGroup container;
	View itemView;
	private LayoutInflater inflater;
	@SuppressWarnings("unused")
	private QuestionView owner;

	public HtmlTextItem(QuestionView owner, ViewGroup container, String html) {
		this.owner = owner;
		this.container = container;
		this.html = html;
		this.inflater = LayoutInflater.from(this.container.getContext());
	}

	public final void inflateView() {
		this.itemView = this.inflater.inflate(R.layout.view_html_text,
				this.container, false);
		Spanned spanned = Html.fromHtml(this.html);
		((TextView) this.itemView).setText(trimTrailingWhitespace(spanned));
		WordHighlighter.addWordSpans((TextView) this.itemView);
	}

	/**
	 * Walks back from the end past whitespace. For example, "a" followed by two newlines has
	 * length 3, i stops at 0, and the result is "a". An all-whitespace input ends with i at -1 and
	 * yields an empty sequence.
	 */
	private static CharSequence trimTrailingWhitespace(CharSequence source) {
		if (source == null) {
			return "";
		}
		int i = source.length();
		while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
		}
		return source.subSequence(0, i + 1);
	}
}
