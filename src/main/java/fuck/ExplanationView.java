/*
 * Keeps the container, an inflater for its context and the explanations of the given question,
 * read once from its content when the object is built.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvodor.toeicguru.ui.customview.ExpandableHeightListView;

public final class ExplanationView {
	LayoutInflater inflater;
	TextContent[] explanations;
	ExpandableHeightListView listView;
	ViewGroup container;

	public ExplanationView(ViewGroup container, Question question) {
		this.container = container;
		explanations = question.getQuestionContent().explanations;
		inflater = LayoutInflater.from(container.getContext());
	}
}
