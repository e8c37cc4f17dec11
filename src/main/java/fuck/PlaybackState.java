/*
 * Three playback states; unlike PlaybackCommand, it names PLAYING rather than PLAY.
 */
package fuck;

public enum PlaybackState {
    STOP, PAUSE, PLAYING
}
