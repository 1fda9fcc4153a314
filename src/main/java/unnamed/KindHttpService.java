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

	/** uuid's greeting: rstcode, rsttext, sound (text), desc ("1" text, "3" voice), intro (voice URL), online. */
	public void getGreeting(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "greeting/get", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** Saves uuid's greeting: sound = the text (desc "1") or intro = the uploaded voice URL (desc "3"). */
	public void setGreeting(String clientId, String version, String uuid, String sound, String desc,
			String intro, ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "greeting/set", "clientid", clientId,
				"version", version, "uuid", uuid, "sound", sound, "desc", desc, "intro", intro);
	}

	/** uuid's privileges: rstcode, rsttext, "list" of Privilege. */
	public void getPrivileges(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", Privilege.class),
				"privilege/list", "clientid", clientId, "version", version, "uuid", uuid);
	}
}
