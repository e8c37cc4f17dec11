package fuck;

/**
 * Defers showQuestion to whichever thread or handler runs this task.
 */
final class ShowQuestionTask implements Runnable {
	final TestLessonFragment activity;
	private final Question question;

	ShowQuestionTask(TestLessonFragment fragment, Question question) {
		this.activity = fragment;
		this.question = question;
	}

	@Override
	public final void run() {
		this.activity.showQuestion(this.question);
	}
}
