package fuck;

/**
 * Forwards stopwatch ticks to the session. onStart reports 0 so the display resets at once.
 */
final class LessonTimerCallback extends Stopwatch {
    final LessonSession lesson;

    LessonTimerCallback(LessonSession lessonsession) {
        super();
        lesson = lessonsession;
    }

    @Override
    public final void onTick(long elapsed) {
        lesson.onTick(elapsed);
    }

    @Override
    public final void onStart() {
        lesson.onTick(0L);
    }
}
