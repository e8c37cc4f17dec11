/*
 * Prepares the next top-level question ahead of time and renders it into the host's cached
 * question view. If no top-level question remains, the cached view is left unchanged.
 */
package fuck;

import java.util.ListIterator;

final class LoadNextQuestionTask implements Runnable {
    final PracticeLessonFragment host;

    LoadNextQuestionTask(PracticeLessonFragment fragment) {
        host = fragment;
    }

    @Override
    public final void run() {
        LessonSession session = host.progressTracker;
        // A fresh iterator that starts at the session's next index leaves the session's own
        // iterator position where it was.
        ListIterator<Question> iterator = session.lesson.getQuestion().listIterator(session.questionIterator.nextIndex());
        Question question = LessonSession.findTopLevelQuestion(iterator);
        if (question != null) {
            host.cachedQuestionView = new QuestionView(question, host.questionContainer);
            host.cachedQuestionView.render();
        }
    }
}
