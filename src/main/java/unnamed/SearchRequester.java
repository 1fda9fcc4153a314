package unnamed;

/** Client of the backend's requests that its callers name; each method sends one request. */
public class SearchRequester extends BaseFetcher {

	private static SearchRequester instance;

	public static SearchRequester getInstance() {
		if (instance == null) {
			instance = new SearchRequester();
		}
		return instance;
	}
}
