/*
 * Reports the player's current position and duration to its owner, then reposts itself every 500
 * ms while playback continues.
 */
package fuck;

final class ProgressTicker implements Runnable {

    final QuestionMediaPlayer owner;

    ProgressTicker(QuestionMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.updateProgress(owner.player.getCurrentPosition(), owner.player.getDuration());
        if (owner.player.isPlaying()) {
            owner.handler.postDelayed(this, 500);
        }
    }
}
