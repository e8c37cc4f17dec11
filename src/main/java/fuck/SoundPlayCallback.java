package fuck;

import android.media.MediaPlayer;
import android.net.Uri;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.io.File;

final class SoundPlayCallback extends FileCallback implements MediaPlayer.OnCompletionListener {
    final TranslatorClient owner;

    SoundPlayCallback(TranslatorClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFileReady(File file) {
        Uri mp3 = Uri.fromFile(file);
        // Playback starts first. The file is then handed to CacheFiles.removeDirectory while
        // playback may still be running. A file that is not playable gives no player and is only
        // removed.
        MediaPlayer mediaPlayer = MediaPlayer.create(ToeicGuruApplication.getInstance(), mp3);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        }
        CacheFiles.removeDirectory(file);
    }

    /** Releases the player once its sound has played. */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
