/*
 * Actions QuestionView posts in a PlaybackEvent: play, pause or stop.
 */
package fuck;

public enum PlaybackCommand {
    PLAY, PAUSE, STOP
}
