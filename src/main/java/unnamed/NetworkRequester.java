package unnamed;

/** Client of the backend's requests that its callers name; each method sends one request. */
public class NetworkRequester extends BaseFetcher {

	private static NetworkRequester instance;

	public static NetworkRequester getInstance() {
		if (instance == null) {
			instance = new NetworkRequester();
		}
		return instance;
	}
}
