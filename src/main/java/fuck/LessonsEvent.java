package fuck;

/**
 * Event handed to a LessonsLoadedListener.
 */
public final class LessonsEvent {
}
