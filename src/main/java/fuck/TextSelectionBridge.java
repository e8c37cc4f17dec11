package fuck;

import android.webkit.JavascriptInterface;

import de.greenrobot.event.EventBus;

/**
 * Only the annotated methods are callable from page script.
 */
public final class TextSelectionBridge {
	public static final String INTERFACE_NAME = "TextSelection";
	@JavascriptInterface
	public final void jsError(String message) {
		System.err.println("Javascript error: " + message);
	}
	@JavascriptInterface
	public final void jsSelectWord(String word) {
		// The selected word is posted on the EventBus wrapped in a Label.
		EventBus.getDefault().post(new Label(word));
	}
}
