/*
 * Wraps the app's default SharedPreferences with one lazily created editor shared by all writes. A
 * write marks the store dirty, and each read commits pending edits first, so reads see earlier
 * writes. putBoolean2 also commits right after its write.
 */
package fuck;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selvodor.toeicguru.ToeicGuruApplication;

public final class PrefStore {
	static SharedPreferences preferences;
	
	static {
		ensurePreferences();
	}
	
	private static void ensurePreferences() {
		if(preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(ToeicGuruApplication.getInstance());
		}
	}
	
	public static String getString(String key, String defaultValue) {
		if(dirty) {
			commitPending();
		}
		return preferences.getString(key, defaultValue);
	}
	
	public static Boolean getBoolean(String key, Boolean defaultValue) {
		if(dirty) {
			commitPending();
		}
		return preferences.getBoolean(key, defaultValue);
	}
	
	/**
	 * Created on first use and reused afterwards; commit writes the staged changes synchronously.
	 */
	@SuppressLint("CommitPrefEdits") private static SharedPreferences.Editor getEditor() {
		if(editor == null) {
			ensurePreferences();
			editor = preferences.edit();
		}
		return editor;
	}
	
	private static void commitPending() {
		getEditor().commit();
		dirty = false;
	}
	

	static SharedPreferences.Editor editor;
	/**
	 * Set by every write and cleared by commitPending, which is what makes a read commit first.
	 */
	static Boolean dirty = false;
	
	public static void putBoolean2(String key, Boolean value) {		
		dirty = true;
		getEditor().putBoolean(key, value);
		if(true) {
			commitPending();
		}
	}
}
