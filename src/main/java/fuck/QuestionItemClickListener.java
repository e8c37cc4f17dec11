package fuck;

import android.view.View;

import de.greenrobot.event.EventBus;

/**
 * Asks the lesson screen to open the review of one question.
 */
final class QuestionItemClickListener implements View.OnClickListener {
	private final Long questionId;

	QuestionItemClickListener(Long questionId) {
		this.questionId = questionId;
	}

	@Override
	public final void onClick(View v) {
		EventBus.getDefault().post(new LongValueHolder(questionId));
	}
}
