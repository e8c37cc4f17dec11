package fuck;

/**
 * Reports the player's position and duration, then reposts itself every 500 ms until the player
 * stops playing.
 */
final class ProgressTicker implements Runnable {

    final QuestionMediaPlayer item;

    ProgressTicker(QuestionMediaPlayer questionMediaPlayer) {
        item = questionMediaPlayer;
    }

    @Override
    public final void run() {
        item.updateProgress(item.player.getCurrentPosition(), item.player.getDuration());
        if (item.player.isPlaying()) {
            item.handler.postDelayed(this, 500);
        }
    }
}
