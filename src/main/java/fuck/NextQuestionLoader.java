/*
 * Runnable that renders, without showing, the next top-level question after the session's current
 * position into the fragment's pendingPart.
 */
package fuck;

import java.util.Iterator;

final class NextQuestionLoader implements Runnable {
	final TestLessonFragment fragment;

	NextQuestionLoader(TestLessonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		QuizSession session = this.fragment.quizSession;
		// Opens a fresh iterator at the session's next index, so scanning ahead never moves the
		// session's own iterator.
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
		// If no top-level question remains, pendingPart keeps its previous value.
		if (question != null) {
			this.fragment.pendingPart = new QuestionView(
					question,
					this.fragment.contentContainer);
			this.fragment.pendingPart.render();
		}
	}
}
