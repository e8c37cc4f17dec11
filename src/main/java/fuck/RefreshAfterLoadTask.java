/*
 * Follow-up to a question load: shows the rendered question on the host, then starts prefetching
 * the next one.
 */
package fuck;

final class RefreshAfterLoadTask implements Runnable {
    final LoadQuestionTask task;

    RefreshAfterLoadTask(LoadQuestionTask loadQuestionTask) {
        task = loadQuestionTask;
    }

    @Override
    public final void run() {
        task.host.renderQuestion();
        task.host.prefetchNextQuestion();
    }
}
