package fuck;

import android.os.Environment;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.util.Zip4jUtil;

import org.apache.commons.io.FileUtils;

public final class CacheFiles {
	public static String getExternalPath(String filePath) {
		// Joins the relative path onto the app's external files directory, e.g. "a/b.zip" becomes
		// <files-dir>/a/b.zip.
		return ToeicGuruApplication.getInstance().getExternalFilesDir("").getPath() + File.separator + filePath;
	}
	
	static String getCachePath(String filePath) {
		// Extractions go into a hidden ".toeicguru" folder inside the external cache directory, so
		// clearExternalCache removes them too.
		return ToeicGuruApplication.getInstance().getExternalCacheDir().getPath() + File.separator + ".toeicguru" + File.separator + filePath;
	}
	
	public static String extractFromZip(String cachedUri) throws ZipException, IOException, CloneNotSupportedException {	
		// extract to cache folder
		Matcher matcher = Pattern.compile("^zip://(.*\\.zip)/(.*)$").matcher(cachedUri);
		if (!matcher.find())
			throw new IllegalArgumentException("File path pattern not valid");
		
		String zipPath = matcher.group(1);
		String filePath = matcher.group(2);

		ZipFile zip = new ZipFile(getExternalPath(zipPath));
		File output = new File(getCachePath(filePath));
		
		// encryption & password
		if (zip.isEncrypted()) {
			// Encrypted archives use the application's signature hash as the password; a null or
			// empty hash throws NullPointerException before extraction.
			String password = ToeicGuruApplication.getInstance().getSignatureHash();
			if (!Zip4jUtil.isStringNotNullAndNotEmpty(password))
				throw new NullPointerException();
			zip.setPassword(password.toCharArray());
		}
		
		InputStream is = zip.getInputStream(zip.getFileHeader(filePath));
		
		// parent dir needs to be created 1st
		output.getParentFile().mkdirs();
		
		// Copies the whole entry, replacing any earlier extraction at the same path.
		FileUtils.copyInputStreamToFile(is, output);
		is.close();
		
		return output.getAbsolutePath();
	}
	
	public static void clearExternalCache() {
		try {
			// cleanDirectory empties the cache directory but keeps it; IO failures are only
			// printed.
			FileUtils.cleanDirectory(ToeicGuruApplication.getInstance().getExternalCacheDir());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void removeDirectory(File directory) {
		// Renaming first frees the original path at once, before the recursive delete runs;
		// deleteQuietly swallows any failure.
		File temp = new File(directory.getAbsolutePath() + System.currentTimeMillis());
		directory.renameTo(temp);
		
		FileUtils.deleteQuietly(temp);
	}
	
	public static void clearLegacyStorage() {
		try {
			// Targets the hidden folder at the root of shared external storage; any exception is
			// only printed.
			File directory = new File(Environment.getExternalStorageDirectory() + File.separator + ".toeicguru/");
			File temp = new File(directory.getAbsolutePath() + System.currentTimeMillis());
			directory.renameTo(temp);
			
			FileUtils.deleteDirectory(temp);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void clearCacheDirectory() {
		try {
			String cache = ToeicGuruApplication.getInstance().getExternalCacheDir().getPath() + File.separator + ".toeicguru";
			File directory = new File(cache);
			File temp = new File(cache + System.currentTimeMillis());
			directory.renameTo(temp);
			
			FileUtils.deleteDirectory(temp);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void removeCachedFiles(ArrayList<String> paths) {
		for(String path: paths) {
			path = path.substring(6);
			
			File cachedDirectory = new File(CacheFiles.getCachePath(path));
			CacheFiles.removeDirectory(cachedDirectory);
		}
	}
}
