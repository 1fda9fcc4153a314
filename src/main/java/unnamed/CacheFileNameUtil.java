package unnamed;

public class CacheFileNameUtil {

	/**
	 * Cache name of a downloaded file: the last path segment of the url without its extension.
	 * Callers append the extension themselves.
	 */
	public static String getFileName(String url) {
		String name = url.substring(url.lastIndexOf("/") + 1);
		int dot = name.lastIndexOf(".");
		if (dot != -1) {
			name = name.substring(0, dot);
		}
		return name;
	}
}
