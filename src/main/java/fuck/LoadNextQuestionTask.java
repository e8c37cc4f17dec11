package fuck;

import java.util.List;
import java.util.ListIterator;

final class LoadNextQuestionTask implements Runnable {
    final PracticeLessonFragment host;

    LoadNextQuestionTask(PracticeLessonFragment practicelessonfragment) {
        host = practicelessonfragment;
    }

    @Override
    public final void run() {
        LessonSession session = host.progressTracker;
        List list = session.lesson.getQuestion();
        // A fresh iterator starting at the session's position, so prefetching does not advance the
        // session itself.
        ListIterator listiterator = list.listIterator(session.questionIterator.nextIndex());
        Question question = LessonSession.findTopLevelQuestion(listiterator);
        // When no top-level question remains, cachedQuestionView keeps its previous value.
        if (question != null) {
            host.cachedQuestionView = new QuestionView(question, host.questionContainer);
            host.cachedQuestionView.render();
        }
    }
}
