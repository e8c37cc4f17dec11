/*
 * Tracks where a practice lesson stands. The constructor loads the lesson for the host's id, looks
 * up the current user's result, and places an iterator over the lesson's questions just past the
 * latest answered question. The owned stopwatch sends its ticks through onTick to the host, which
 * shows the elapsed time.
 */
package fuck;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class LessonSession {
    PracticeLessonFragment host;
    Question currentQuestion;
    Lesson lesson;
    Result result;
    ArrayList<Integer> partIds;
    Stopwatch stopwatch;
    ListIterator<Question> questionIterator;

    public LessonSession(PracticeLessonFragment lessonFragment) {
        stopwatch = new LessonTimerCallback(this);
        host = lessonFragment;
        lesson = ToeicGuruApplication.getInstance().getSession().getLessonDao().load(host.getLessonId());
        result = lesson.getResultOfUser(ToeicGuruApplication.getInstance().getAppUser().getId());
        questionIterator = lesson.getQuestion().listIterator();
        skipAnswered();
    }

    protected final void onTick(long elapsed) {
        host.updateElapsedTime(elapsed);
    }

    private void skipAnswered() {
        if (result != null) {
            // Consumes questions up to and including the one whose id equals the latest answered
            // id, so the next call to next() returns the question after it. If no id matches, the
            // iterator ends exhausted. With no result, it stays at the first question.
            for (; questionIterator.hasNext() && !questionIterator.next().getId().equals(result.getLatestQuestionId()););
        }
    }

    /**
     * Consumes questions until one has no parent id and returns it, skipping any child questions
     * before it. Returns null when the iterator runs out.
     */
    static Question findTopLevelQuestion(Iterator<Question> iterator) {
        do {
            if (!iterator.hasNext())
                return null;
            Question question = iterator.next();
            if (question.getParentId() == null)
                return question;
        } while (true);
    }
    /**
     * Adds the current question's score to the scores of its direct sub-questions only, for
     * example 2 + 1 + 1 = 4. currentQuestion must be set before this is called.
     */
    int getTotalScore() {
        int total = 0;
        total += currentQuestion.getCurrentScore();

        Question child;
        for (Iterator iterator = currentQuestion.getSubQuestions().iterator(); iterator.hasNext(); total += child.getCurrentScore())
            child = (Question)iterator.next();

        return total;
    }
}
