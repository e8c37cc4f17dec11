package fuck;

import android.os.Handler;

import com.selvodor.toeicguru.QuestionReviewActivity;

/**
 * Worker-thread part of the review: builds and renders the question's views, then hands them to
 * the main thread.
 */
public final class LoadQuestionRunnable implements Runnable {
	final QuestionReviewActivity activity;
	final Question question;

	public LoadQuestionRunnable(QuestionReviewActivity activity, Question question, Handler handler) {
		this.activity = activity;
		this.question = question;
	}

	@Override
	public final void run() {
		QuestionView reviewer = new QuestionView(question, QuestionReviewActivity.getContentView(activity));
		reviewer.render();
		QuestionReviewActivity.setReviewer(activity, reviewer);
		activity.refreshOnMainThread();
	}
}
