package fuck;

import android.os.Environment;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CacheFiles {
	public static String getExternalPath(String filePath) {
		return ToeicGuruApplication.getInstance().getExternalFilesDir("").getPath() + File.separator + filePath;
	}
	
	private static String getCachePath(String filePath) {
		// Extracted copies live in a hidden ".toeicguru" folder inside the external cache dir.
		return ToeicGuruApplication.getInstance().getExternalCacheDir().getPath() + File.separator + ".toeicguru" + File.separator + filePath;
	}
	
	public static String extractFromZip(String cachedUri) throws u98d5, IOException, CloneNotSupportedException {	
		// extract to cache folder
		Matcher matcher = Pattern.compile("^zip://(.*\\.zip)/(.*)$").matcher(cachedUri);
		if (!matcher.find())
			throw new IllegalArgumentException("File path pattern not valid");
		
		String zipPath = matcher.group(1);
		String filePath = matcher.group(2);

		ZipArchive zip = new ZipArchive(getExternalPath(zipPath));
		File output = new File(getCachePath(filePath));
		
		// encryption & password
		if (zip.isEncrypted()) {
			// Encrypted archives are opened with the app's signature hash as the password; a null
			// or empty hash throws.
			String password = ToeicGuruApplication.getInstance().getSignatureHash();
			if (!ZipUtil.isNotEmpty(password))
				throw new NullPointerException();
			zip.setPassword(password.toCharArray());
		}
		
		if (!ZipUtil.isNotEmpty(filePath))
			throw new u98d5("input file name is emtpy or null, cannot get FileHeader");
		zip.initZipModel();
		
		// look up the entry's header, trying both separator styles
		ZipFileHeader fileHeader = null;
		// The entry is looked up by its name as given, then with backslashes turned to slashes,
		// then with slashes turned to backslashes. This matches archives written with either
		// separator.
		if (zip.zipModel != null && zip.zipModel.龻() != null) {
			u98c6 zipModel = zip.zipModel;
            if (zipModel == null)
                throw new u98d5("zip model is null, cannot determine file header for fileName: " + filePath);		
            if (!ZipUtil.isNotEmpty(filePath))
                throw new u98d5("file name is null, cannot determine file header for fileName: " + filePath);			
            fileHeader = ZipUtil.getFileHeader(zipModel, filePath);
             
            if (fileHeader == null) {
                String replacedFileName = filePath.replaceAll("\\\\", "/");
                fileHeader = ZipUtil.getFileHeader(zipModel, replacedFileName);
                if (fileHeader == null) {
                    fileHeader = ZipUtil.getFileHeader(zipModel, replacedFileName.replaceAll("/", "\\\\"));
                }
            }
		}
		
		if (fileHeader == null)
			throw new u98d5("FileHeader is null, cannot get InputStream");
		
		// If no model was built above, a split archive is re-initialised; otherwise a model is
		// built from the file path and charset.
		if (zip.zipModel == null) {
			if (ZipUtil.isSplitArchive(zip.filePath)) {
				zip.initZipModel();
			} else {
				zip.zipModel = new u98c6();
				zip.zipModel.龻(zip.filePath);
				zip.zipModel.龺(zip.fileNameCharset);
			}
		}
		
		if (zip.zipModel == null) 
			throw new u98d5("zip model is null, cannot get inputstream");	
		
		ZipReader reader = new ZipReader(zip.zipModel);
		InputStream is = new ZipEntryStream(reader.zipFile, fileHeader).openStream();
		
		// parent dir needs to be created 1st
		output.getParentFile().mkdirs();
		
		u987e.龻(is, output);
		is.close();
		
		return output.getAbsolutePath();
	}
	
	public static void clearExternalCache() {
		try {
			u987e.龹(ToeicGuruApplication.getInstance().getExternalCacheDir());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void removeDirectory(File directory) {
		// The tree is renamed to its path plus the current millis before deleting, so the original
		// path is free at once.
		File temp = new File(directory.getAbsolutePath() + System.currentTimeMillis());
		directory.renameTo(temp);
		
		u987e.龺(temp);
	}
	
	public static void clearLegacyStorage() {
		try {
			// Legacy location at the root of shared external storage.
			File directory = new File(Environment.getExternalStorageDirectory() + File.separator + ".toeicguru/");
			File temp = new File(directory.getAbsolutePath() + System.currentTimeMillis());
			directory.renameTo(temp);
			
			u987e.龻(temp);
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
			
			u987e.龻(temp);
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
