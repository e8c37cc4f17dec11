/*
 * Backs a grid with one cell per question of the lesson's test list, each numbered by its position
 * plus one. For every cell it looks up the user's newest answer to choose the right or wrong
 * colour, and a tap posts the question's id through QuestionItemClickListener.
 */
package fuck;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.util.List;

/**
 * Grid of a lesson's questions, numbered as the test numbers them and coloured by the user's mark.
 * Tapping one opens its review.
 */
final class QuestionGridAdapter extends BaseAdapter {
	private final List<Question> questions;
	private final long userId;

	QuestionGridAdapter(Lesson lesson) {
		questions = lesson.getQuestionTest();
		// Read once, when the adapter is built.
		userId = ToeicGuruApplication.getInstance().getAppUser().getId();
	}

	@Override
	public final int getCount() {
		return questions.size();
	}

	@Override
	public final Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return questions.get(position).getId();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(parent.getContext());
			view.setGravity(Gravity.CENTER);
			// 12 dp turned into pixels: a density of 2.0 gives 24 px above and below.
			int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
			view.setPadding(0, padding, 0, padding);
			view.setTextColor(parent.getResources().getColor(R.color.question_number_text));
		}
		Question question = questions.get(position);
		// Queried on every bind, so each scroll that rebinds a cell runs a database query.
		UserAnswer answer = question.getUserAnswerOfUser(userId);
		view.setText(String.valueOf(position + 1));
		// A cell with no answer or a mark of 0 gets the wrong colour.
		view.setBackgroundResource(answer != null && answer.getMark() > 0 ? R.color.question_right : R.color.question_wrong);
		// Set on each bind, since a recycled cell may still hold another question's listener.
		view.setOnClickListener(new QuestionItemClickListener(question.getId()));
		return view;
	}
}
