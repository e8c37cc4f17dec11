package fuck;

import java.util.Iterator;

/**
 * Pre-builds the view for the next top-level question. It reads through a fresh iterator, so the
 * session's iterator does not move.
 */
final class NextQuestionLoader implements Runnable {
	final TestLessonFragment activity;

	NextQuestionLoader(TestLessonFragment fragment) {
		this.activity = fragment;
	}

	@Override
	public final void run() {
		QuizSession session = this.activity.lessonTimer;
		Iterator<Question> iterator = session.lesson.getQuestion()
				.listIterator(session.questionIterator.nextIndex());
		Question question = null;
		while (iterator.hasNext()) {
			question = iterator.next();
			if (question.getParentId() == null) {
				break;
			}
			question = null;
		}
		// pendingPart is left unchanged when no question remains.
		if (question != null) {
			this.activity.pendingPart = new QuestionView(
					question,
					this.activity.contentContainer);
			this.activity.pendingPart.render();
		}
	}
}
