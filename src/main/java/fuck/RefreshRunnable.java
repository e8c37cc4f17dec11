package fuck;

import android.view.View;

import com.selvodor.toeicguru.QuestionReviewActivity;

/**
 * Main-thread part of the review: shows the rendered question with its marks and explanations and
 * scrolls to the reviewed question.
 */
public final class RefreshRunnable implements Runnable {
	final QuestionReviewActivity activity;

	public RefreshRunnable(QuestionReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		QuestionView reviewer = QuestionReviewActivity.getReviewer(activity);
		QuestionReviewActivity.getContentView(activity).addView(reviewer.getView());
		reviewer.markAnswers();
		reviewer.showExplanations();
		View target = reviewer.getView();
		for (SubQuestionView subQuestion : reviewer.getSubQuestionViews()) {
			if (subQuestion.getQuestion().getId() == QuestionReviewActivity.getQuestionId(activity)) {
				target = subQuestion.getView();
			}
		}
		UiHelper.scrollToView(QuestionReviewActivity.getScrollView(activity), target);
	}
}
