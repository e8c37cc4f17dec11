/*
 * Renders the question into a new QuestionView stored as the fragment's currentPart. It then posts
 * a ResumeRunnable to the given handler, so displayPart and loadPart run as a later message on
 * that handler's thread.
 */
package fuck;

import android.os.Handler;

final class ShowQuestionRunnable implements Runnable {
	final TestLessonFragment fragment;
	private final Question question;
	private final Handler handler;

	ShowQuestionRunnable(TestLessonFragment fragment, Question question,
			Handler handler) {
		this.fragment = fragment;
		this.question = question;
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.fragment.currentPart = new QuestionView(
				this.question,
				this.fragment.contentContainer);
		this.fragment.currentPart.render();
		this.handler.post(new ResumeRunnable(this));
	}
}
