package fuck;

import android.media.MediaPlayer;
import android.net.Uri;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.io.File;

final class SoundPlayCallback extends FileCallback {
    final fuck.TranslatorClient owner;

    SoundPlayCallback(TranslatorClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFileReady(File file) {
        Uri mp3 = Uri.fromFile(file);
        // Playback starts first. The file is then handed to CacheFiles.removeDirectory while
        // playback may still be running.
        MediaPlayer mediaPlayer = MediaPlayer.create(ToeicGuruApplication.getInstance(), mp3);
        mediaPlayer.start();
        CacheFiles.removeDirectory(file);
    }
}
