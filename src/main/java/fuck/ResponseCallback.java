package fuck;

import java.io.File;

/** Receives translation results; all methods do nothing by default. */
public class ResponseCallback {

	/**
	 * Subclasses override only what they need. onFileReady also receives the captcha image.
	 */
	public void onFailure() {
	}

	public void onTextReady(String text) {
	}

	public void onFileReady(File file) {
	}
}
