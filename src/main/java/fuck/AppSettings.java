/*
 * Reads app settings from PrefStore with a default for each key, and parses numeric settings that
 * are stored as strings.
 */
package fuck;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class AppSettings {
	public static String getTargetLanguage() {
		return PrefStore.getString("DICT_TARTGET_LANGUAGE", "en");
	}
	
	public static Boolean isAudioAutoPlay() {
		return PrefStore.getBoolean("AUDIO_AUTO_PLAY", false);
	}
	
	public static Boolean isTapToTranslateEnabled() {
		return PrefStore.getBoolean("ENABLE_TAP_TO_TRANSLATE", true);
	}
	
	public static float getWordUpdateInterval() {
		// The interval is stored as a string, so a stored value that is not a float makes
		// parseFloat throw NumberFormatException.
		return Float.parseFloat(PrefStore.getString("WIDGET_WORD_UPDATE_INTERVAL", "0.5"));
	}
	
	public static int getWordAccessMode() {
		return Integer.parseInt(PrefStore.getString("WIDGET_WORD_ACCESS_MODE", "0"));
	}
	
	/**
	 * Filled in by the static initializer, which Base64-decodes a constant with default flags (0)
	 * and reads the bytes as UTF-8. If that conversion throws, the field keeps its initial value.
	 */
	public static String keyName = "";
	static {
		try {
			keyName = new String(Base64.decode("SVNfUFJFTUlVTQ==", 0), "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
		}
	}
}
