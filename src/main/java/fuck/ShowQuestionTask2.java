/*
 * Wraps a displayQuestion call for one fixed question as a Runnable, so it can be posted or run
 * later.
 */
package fuck;

final class ShowQuestionTask2 implements Runnable {
    final PracticeLessonFragment host;
    private final Question question;

    ShowQuestionTask2(PracticeLessonFragment fragment, Question question) {
        host = fragment;
        this.question = question;
    }

    @Override
    public final void run() {
        host.displayQuestion(question);
    }
}
