/*
 * Base application class that sets up crash reporting and the image loader at startup and gives
 * app-wide access to one lazily opened database session. It also turns the first APK signing
 * certificate into MD5-based keys for the abstract encrypt, encode and decryptWithKey hooks that
 * subclasses supply. The signatures, derived hash and session are cached in fields after first
 * use. Developer mode is true in debuggable builds and otherwise comes from a stored preference.
 * getSession must be reached only after onCreate, since it needs a live Context.
 */
package fuck;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.acra.ACRA;

public abstract class BaseApplication extends Application {
	protected static BaseApplication instance;
	public boolean debuggable;
	private static SQLiteDatabase database;
	private DaoMaster sessionFactory;
	private DaoSession session;
	private String encodedSignatureHash = null;
	private Signature[] signatures;
	private ExamType examType;

	/**
	 * Reads the static field that onCreate assigns, so it returns null if called before the
	 * application has been created.
	 */
	public static BaseApplication getInstance() {
		return ToeicGuruApplication.instance;
	}

	public final ExamType getExamType() {
		return examType;
	}

	public final void setExamType(ExamType type) {
		examType = type;
	}

	/**
	 * The database, DaoMaster and session are created together on first call and reused until
	 * closeSession clears them.
	 */
	public final DaoSession getSession() {
		if (sessionFactory == null) {
			database = new DatabaseHelper(this, "toeicguru", null).getWritableDatabase();
			sessionFactory = new DaoMaster(database);
			session = sessionFactory.newSession();
		}
		return session;
	}

	/**
	 * Nulling both fields lets the next getSession call reopen the database instead of returning a
	 * closed session.
	 */
	public final void closeSession() {
		if (session != null) {
			session.clear();
			database.close();
		}
		session = null;
		sessionFactory = null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The flag comes from the manifest, so only non-debuggable builds get ACRA crash reports
		// below.
		debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		if (!debuggable) {
			// 開啟Bug回報
			ACRA.init(this);
			ACRA.getErrorReporter().addReportSender(new CrashReportSender());
		}
		// 設置圖片載入器
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.memoryCache(new WeakMemoryCache()).writeDebugLogs().diskCache(new UnlimitedDiskCache(this.getExternalCacheDir()))
				.build();
		ImageLoader.getInstance().init(config);
	}

	public abstract String encrypt(String value);

	public abstract String encode(String value);

	public abstract String decryptWithKey(String data, String key);

	// Not getUser(): it would clash with ContextWrapper's own hidden getUser().
	public final User getAppUser() {
		return getSession().getUserDao().load(1L);
	}

	public final String getSignatureHash() {
		if (encodedSignatureHash == null) {
			// Cached after the first call, so encode sees the MD5 of the first signature only once
			// per process.
			encodedSignatureHash = encode(md5Hex(getSignatures()[0].toCharsString()));
		}
		return encodedSignatureHash;
	}

	/**
	 * If the package lookup fails, signatures stays null and the lookup is tried again on the next
	 * call.
	 */
	private Signature[] getSignatures() {
		if (signatures == null) {
			try {
				PackageInfo pkginfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
				signatures = pkginfo.signatures;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return signatures;
	}

	/**
	 * Derives the key as md5Hex(md5Hex(first signature) + "toeicguru"), which is the same key
	 * getEncryptedKey hands to encrypt. The output of decryptWithKey is then Base64-decoded and
	 * read as UTF-8.
	 */
	public final String decrypt(String dwHex2) {
		Signature[] sig = getSignatures();
		String keyMd5 = md5Hex(sig[0].toCharsString());
		keyMd5 = md5Hex(keyMd5 + "toeicguru");
		String data = decryptWithKey(dwHex2, keyMd5);
		byte[] raw = Base64.decode(data, 0);
		try {
			return new String(raw, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each digest byte goes through Integer.toHexString with no zero padding. For example, byte
	 * 0x0A becomes "a" rather than "0a", so the result can be shorter than 32 characters. The
	 * input is encoded with the platform default charset.
	 */
	private static String md5Hex(String value) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(value.getBytes());
			byte[] digest = md.digest();
			StringBuffer hexString = new StringBuffer();
			for (byte element : digest) {
				hexString.append(Integer.toHexString(0xFF & element));
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public final boolean isDeveloperMode() {
		// Debuggable builds count as developer mode whatever the stored preference says.
		if (debuggable) {
			return true;
		}
		return PrefStore.getBoolean(AppSettings.keyName, false);
	}

	public final boolean isOfflineAvailable() {
		// Also calls getSession, which opens the database if it is not already open.
		return !isDeveloperMode() && !isNetworkConnected() && this.getSession().getResultDao().count() >= 0;
	}

	public final boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// A null active network means no network at all, so it counts as not connected.
		return network != null && network.isConnected();
	}

	public static void setDeveloperMode(boolean enable) {
		PrefStore.putBoolean2(AppSettings.keyName, enable);
	}

	public final String getEncryptedKey() {
		Signature[] sig = getSignatures();
		String keyMd5 = md5Hex(sig[0].toCharsString());
		keyMd5 = md5Hex(keyMd5 + "toeicguru");
		return encrypt(keyMd5);
	}

}
