/*
 * EventBus message carrying one PlaybackCommand, posted by top-level question views.
 */
package fuck;

public final class PlaybackEvent {

    public PlaybackEvent(PlaybackCommand command) {
        this.command = command;
    }
    
    PlaybackCommand command;
}
