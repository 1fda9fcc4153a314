/*
 * Checks for and creates folders under basePath, which callers may reassign.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/** Folders under basePath, where cropped pictures are written. */
public class StorageUtil {
	public static String basePath = "/sdcard/formats/";

	public static boolean isDirExists(String dirName) {
		return new File(basePath + dirName).isDirectory();
	}

	public static void createDir(String dirName) throws IOException {
		File dir = new File(basePath + dirName);
		// mkdirs also returns false when the folder already exists, so only a folder that is still
		// missing throws.
		if (!dir.mkdirs() && !dir.isDirectory()) {
			throw new IOException("cannot create " + dir);
		}
	}
}
