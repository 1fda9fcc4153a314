package unnamed;

/** Client of the backend's requests that its callers name; each method sends one request. */
public class ImageSaver extends BaseFetcher {

	private static ImageSaver instance;

	public static ImageSaver getInstance() {
		if (instance == null) {
			instance = new ImageSaver();
		}
		return instance;
	}
}
