/*
 * Wraps one showQuestion call on the fragment so it can run later as a Runnable.
 */
package fuck;

final class ShowQuestionTask implements Runnable {
	final TestLessonFragment fragment;
	private final Question question;

	ShowQuestionTask(TestLessonFragment fragment, Question question) {
		this.fragment = fragment;
		this.question = question;
	}

	@Override
	public final void run() {
		this.fragment.showQuestion(this.question);
	}
}
