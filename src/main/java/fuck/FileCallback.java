package fuck;

import java.io.File;

/** Receives a downloaded file; does nothing by default. */
public class FileCallback {
	/**
	 * SoundPlayCallback overrides this to play the downloaded audio.
	 */
	public void onFileReady(File file) {}
}
