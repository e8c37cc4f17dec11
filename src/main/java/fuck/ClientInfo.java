/*
 * Builds a user-agent string and a request URL from Base64-decoded fixed segments, caching both
 * the agent and a device id in static fields. The agent joins a base name, a version pair read
 * from a fixed package, the OS release, a phone or tablet label and extra tokens, each separated
 * by spaces. The request URL joins the salt, method, user (twice), a persisted random device id
 * and the URL-encoded password.
 */
package fuck;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * 客戶端訊息.
 * 
 */
public final class ClientInfo {
	private static String userAgent = "";
	private static String packageName = "";
	static {
		packageName = Base64Decoder.decodeBase64Utf8("");
	}
	private static String baseAgent = "";
	static {
		baseAgent = Base64Decoder.decodeBase64Utf8("");
	}
	private static String[] prefixTokens = new String[]{};
	private static String[] suffixTokens = new String[]{
		Base64Decoder.decodeBase64Utf8(""),
		Base64Decoder.decodeBase64Utf8("")
	};

	/**
	 * Built once and cached, because the result always contains at least "/". For example, version
	 * name 1.2 and code 34 on OS release 4.4 with a normal-sized screen give "/1.2-34 4.4 phone"
	 * after the base name, followed by the tokens.
	 */
	public static String getUserAgent(Context context) {
		if (TextUtils.isEmpty(userAgent)) {
			final Pair<Object, Object> versionInfo = getVersionInfo(context);
			final StringBuilder sb = new StringBuilder(baseAgent).append("/").append(versionInfo.first).append("-").append(versionInfo.second);
			sb.append(" ").append(Build.VERSION.RELEASE);
			// Large and xlarge screen-size classes count as tablet, and smaller ones as phone.
			String type = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) ? "tablet" : "phone";
			sb.append(" ").append(type);
			for (String token : prefixTokens) {
				sb.append(" ").append(token);
			}
			for (String token : suffixTokens) {
				sb.append(" ").append(token);
			}
			userAgent = sb.toString();
		}
		return userAgent;
	}

	private static Pair<Object, Object> getVersionInfo(Context context) {
		Pair<Object, Object> versioninfo;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
			versioninfo = Pair.create((Object) pi.versionName, (Object) pi.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not installed, it falls back to an empty version name and a fixed
			// version code.
			versioninfo = Pair.create((Object) "", (Object) 44000162);
		}
		return versioninfo;
	}

	private static String salt = "";
	private static String deviceId = "";

	public static String buildRequestUrl(Context context, String method, String user, String password) {
		StringBuffer url = new StringBuffer(Base64Decoder.decodeBase64Utf8(""));
		url.append(salt);
		url.append(Base64Decoder.decodeBase64Utf8(""));
		url.append("").append(method);
		url.append("").append(user).append("").append(user);
		url.append("");
		// The device id is a random UUID that is stored in the default shared preferences the
		// first time. It is reused across runs and cached statically for the rest of the process.
		if (TextUtils.isEmpty(deviceId)) {
			String prefKey = Base64Decoder.decodeBase64Utf8("");
			String data = PreferenceManager.getDefaultSharedPreferences(context).getString(prefKey, "");
			if (TextUtils.isEmpty(data)) {
				data = UUID.randomUUID().toString();
				PreferenceManager.getDefaultSharedPreferences(context).edit().putString(prefKey, data).commit();
			}
			deviceId = data;
		}
		url.append(deviceId);
		password = urlEncode(password);
		url.append("").append(password);
		return url.toString();
	}

	/**
	 * If UTF-8 encoding is unsupported, the input is returned unencoded.
	 */
	private static String urlEncode(final String wstr) {
		String result = wstr;
		try {
			result = URLEncoder.encode(wstr, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			
		}
		return result;
	}

}
