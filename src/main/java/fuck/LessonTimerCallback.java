/*
 * Adapts Stopwatch callbacks to a LessonSession. Each tick forwards the elapsed time, and starting
 * reports zero.
 */
package fuck;

final class LessonTimerCallback extends Stopwatch {
    final LessonSession session;

    LessonTimerCallback(LessonSession session) {
        super();
        this.session = session;
    }

    @Override
    public final void onTick(long elapsed) {
        session.onTick(elapsed);
    }

    @Override
    public final void onStart() {
        session.onTick(0L);
    }
}
