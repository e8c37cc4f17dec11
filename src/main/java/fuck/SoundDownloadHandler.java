/*
 * Downloads a sound into the file that TranslatorClient.speak creates and passes the finished file
 * to a FileCallback, which in speak is a SoundPlayCallback that plays it. A failed download is
 * ignored, so nothing reaches the callback and nothing is heard.
 */
package fuck;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

final class SoundDownloadHandler extends FileAsyncHttpResponseHandler {
    final TranslatorClient owner;
    private final FileCallback callback;

    SoundDownloadHandler(TranslatorClient owner, File file, FileCallback callback) {
        super(file);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int status, Header[] headers, File file) {
        callback.onFileReady(file);
    }

    @Override
    public final void onFailure(int status, Header[] headers, Throwable throwable,
            File file) {
        // Nothing is played when the download fails.
    }
}
