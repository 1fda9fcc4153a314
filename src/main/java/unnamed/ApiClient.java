package unnamed;

/** Client of the backend's requests that its callers name; each method sends one request. */
public class ApiClient extends BaseFetcher {

	private static ApiClient instance;

	public static ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}
}
