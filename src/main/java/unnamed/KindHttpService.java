package unnamed;

/** Client of the backend's requests that its callers name; each method sends one request. */
public class KindHttpService extends BaseFetcher {

	private static KindHttpService instance;

	public static KindHttpService getInstance() {
		if (instance == null) {
			instance = new KindHttpService();
		}
		return instance;
	}
}
