package unnamed;

/** Client of the backend's requests that its callers name; each method sends one request. */
public class UserSubmitter extends BaseFetcher {

	private static UserSubmitter instance;

	public static UserSubmitter getInstance() {
		if (instance == null) {
			instance = new UserSubmitter();
		}
		return instance;
	}
}
