/*
 * Builds one plain-text view for a question. inflateView inflates the layout from getLayoutResId
 * without attaching it, sets the text and adds word spans. A subclass may override getLayoutResId
 * to use another layout, whose root must be a TextView.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

public class RawTextItem {
	private String text;
	private ViewGroup container;
	View view;
	private LayoutInflater inflater;
	private QuestionView owner;

	public RawTextItem(QuestionView owner, ViewGroup container, String content) {
		this.owner = owner;
		this.container = container;
		this.text = content;
		this.inflater = LayoutInflater.from(this.container.getContext());
	}

	public final void inflateView() {
		this.view = this.inflater.inflate(this.getLayoutResId(),
				this.container, false);
		((TextView) view).setText(this.text);
		WordHighlighter.addWordSpans((TextView)this.view);
	}

	protected int getLayoutResId() {
		return R.layout.view_raw_text;
	}
}
