/*
 * Holds one answer choice and the views that show it. The views and the listener are assigned by
 * the code that builds the answers, and clicks reach toggleSelection through AnswerClickListener.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvodor.toeicguru.ui.customview.AnswerLayout;

public final class AnswerItem {
	Answer answer;
	ViewGroup container;
	LayoutInflater inflater;
	TextView labelView;
	TextView contentView;
	AnswerLayout layout;
	AnswerSelectionListener listener;
	View.OnClickListener clickListener = new AnswerClickListener(this);

	public AnswerItem(ViewGroup container, Answer answer) {
		this.answer = answer;
		this.container = container;
		this.inflater = LayoutInflater.from(container.getContext());
	}

	/**
	 * Flips the stored answer first and then copies its state onto the layout, so layout must be
	 * set before any click or call.
	 */
	public final void toggleSelection() {
		this.answer.toggleAnswer();
		this.layout.setSelected(this.answer.isSelected());
	}
}
