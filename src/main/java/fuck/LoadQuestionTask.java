/*
 * Builds and renders the host's current question view, then posts a RefreshAfterLoadTask to the
 * handler. The follow-up therefore runs on the handler's thread, after the view exists.
 */
package fuck;

import android.os.Handler;

final class LoadQuestionTask implements Runnable {
    private final Question question;
    final PracticeLessonFragment host;
    private final Handler handler;

    LoadQuestionTask(PracticeLessonFragment host, Question question, Handler handler) {
        this.host = host;
        this.question = question;
        this.handler = handler;
    }

    @Override
    public final void run() {
        host.currentQuestionView = new QuestionView(question, host.questionContainer);
        host.currentQuestionView.render();
        handler.post(new RefreshAfterLoadTask(this));
    }
}
