/*
 * Builds and manages the answer choices for one question. buildAnswers inflates one AnswerItem per
 * answer into a LinearLayout, wires its clicks, and registers this object as each item's listener
 * so that only one choice stays selected. showUserAnswer restores the app user's stored answer and
 * then marks right and wrong choices, and clearClickListeners freezes the choices. buildAnswers
 * must run before getView, showCorrectAnswers, showUserAnswer or clearClickListeners, which all
 * use the items it creates.
 */
package fuck;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.ui.customview.AnswerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionView2 implements AnswerSelectionListener {
	protected ViewGroup parent;
	protected LayoutInflater inflater;
	protected LinearLayout answerContainer;
	protected List<AnswerItem> answerItems = new ArrayList<AnswerItem>();
	protected QuestionContent quizContent;
	protected Question question;

	public QuestionView2(ViewGroup parent, Question question) {
		this.parent = parent;
		this.question = question;
		this.question.refresh();
		this.quizContent = question.getQuestionContent();
		this.inflater = LayoutInflater.from(this.parent.getContext());
	}

	public final void buildAnswers() {
		this.answerContainer = createContainer();
		// Stays true only if no answer has content text, and then the choices are laid out side by
		// side.
		boolean noContent = true;
		for (Answer answer : this.quizContent.answers) {
			AnswerItem item = new AnswerItem(this.answerContainer, answer);
			// Inflated without attaching, and addView below attaches it.
			item.layout = (AnswerLayout) item.inflater.inflate(
					R.layout.view_item_answer, item.container, false);
			item.labelView = (TextView) item.layout
					.findViewById(R.id.answer_label);
			item.contentView = (TextView) item.layout
					.findViewById(R.id.answer_content);
			item.labelView.setText(item.answer.label);
			item.labelView.setVisibility(View.VISIBLE);
			// The content view is made visible only when there is text; otherwise the layout's own
			// visibility stands.
			if (item.answer.content != null && item.answer.content.length() > 0) {
				item.contentView.setText(item.answer.content);
				item.contentView.setVisibility(View.VISIBLE);
				WordHighlighter.addWordSpans(item.contentView);
			}
			item.layout.setOnClickListener(item.clickListener);
			this.answerContainer.addView(item.layout);
			this.answerItems.add(item);
			item.listener = this;
			if (answer.content != null && answer.content.length() > 0) {
				noContent = false;
			}
		}
		// Example: four labels A to D with no content become four equal-width cells, each with
		// width 0 and weight 1, centred.
		if (noContent) {
			this.answerContainer.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < this.answerContainer.getChildCount(); i++) {
				// The cast requires AnswerLayout to be a RelativeLayout; otherwise it throws
				// ClassCastException.
				RelativeLayout hr = (RelativeLayout) this.answerContainer
						.getChildAt(i);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1);
				hr.setLayoutParams(lp);
				hr.setGravity(Gravity.CENTER);
			}
		}
	}

	/**
	 * Protected so a subclass can supply another container. It is inflated against parent for
	 * layout params but not attached.
	 */
	protected LinearLayout createContainer() {
		return (LinearLayout) this.inflater.inflate(R.layout.view_answer,
				parent, false);
	}

	/**
	 * Passes (false, true) for a selected wrong choice and (true, false) for every right choice,
	 * chosen or not. Unselected wrong choices are left as they are.
	 */
	public final void showCorrectAnswers() {
		for (AnswerItem item : this.answerItems) {
			if (!item.answer.isRightAnswer && item.answer.isSelected()) {
				item.layout.setState(false, true);
			}
			if (item.answer.isRightAnswer) {
				item.layout.setState(true, false);
			}
		}
	}

	/**
	 * Labels are compared in upper case with the English locale, so a stored "b" selects label
	 * "B". Calling toggleSelection directly skips onAnswerSelected, so other selections are not
	 * cleared. Correct answers are marked even when no stored answer exists.
	 */
	public final void showUserAnswer() {
		UserAnswer userAnswer = this.question
				.getUserAnswerOfUser(ToeicGuruApplication.getInstance()
						.getAppUser().getId());
		if (userAnswer != null) {
			for (AnswerItem item : this.answerItems) {
				if (item.answer.label.toUpperCase(Locale.ENGLISH).equals(
						userAnswer.getAnswer().toUpperCase(Locale.ENGLISH))) {
					item.toggleSelection();
				}
			}
		}
		this.showCorrectAnswers();
	}

	/**
	 * Reads the Answer objects, not the views.
	 */
	public final boolean hasSelection() {
		boolean questionHasAnswer = false;
		for (Answer answer : this.quizContent.answers) {
			if (!answer.isSelected()) {
				continue;
			}
			questionHasAnswer = true;
			break;
		}
		return questionHasAnswer;
	}

	public final View getView() {
		return this.answerContainer;
	}

	@Override
	public final void onAnswerSelected(AnswerItem selectedItem) {
		for (AnswerItem item : this.answerItems) {
			if (item == selectedItem || !item.answer.isSelected()) {
				continue;
			}
			item.toggleSelection();
		}
	}

	/**
	 * Only removes click handling; the selection state and marks stay as they are.
	 */
	public final void clearClickListeners() {
		for (AnswerItem item : this.answerItems) {
			item.layout.setOnClickListener(null);
		}
	}
}
