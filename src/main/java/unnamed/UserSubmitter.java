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

	/** Sends uuid's greeting to the users of ids ("5,9,12"): flag (1 ok, 2 error_code). */
	public void submitGreetings(String lon, String lat, String uuid, String ids, IResponseHandler handler) {
		submitJson(handler, "user/greet", "lon", lon, "lat", lat, "uuid", uuid, "ids", ids);
	}

	/** The same greeting for a ResultCallback: rstcode, rsttext. */
	public void submitGreetings(String clientId, String version, String uuid, String ids,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "user/greet", "clientid", clientId,
				"version", version, "uuid", uuid, "ids", ids);
	}

	/**
	 * Saves uuid's profile (province and city as ids, the spinner values as option ids); the
	 * sNN slots are sent as given. Answer: rstcode, rsttext, coin (the coins the save earned, or "").
	 */
	public void saveProfile(String clientId, String version, String uuid, String province, String city,
			String birthday, String nickname, String sex, String height, String s10, String income,
			String house, String degree, String s14, String s15, String s16, String s17, String s18,
			String s19, String s20, String marry, String work, String s23, String s24, String s25,
			String trait, String s27, String s28, String s29, String s30, String phone, String wechat,
			String qq, String momo, String email, String visible, String s37, String locdetail,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "profile/save", "clientid", clientId,
				"version", version, "uuid", uuid, "provinceid", province, "cityid", city,
				"birthday", birthday, "nickname", nickname, "sex", sex, "height", height, "s10", s10,
				"income", income, "house", house, "degree", degree, "s14", s14, "s15", s15,
				"s16", s16, "s17", s17, "s18", s18, "s19", s19, "s20", s20, "marry", marry,
				"work", work, "s23", s23, "s24", s24, "s25", s25, "trait", trait, "s27", s27,
				"s28", s28, "s29", s29, "s30", s30, "phone", phone, "wechat", wechat, "qq", qq,
				"momo", momo, "email", email, "visible", visible, "s37", s37, "locdetail", locdetail);
	}

	/** Users suggested to uuid for greeting: rstcode, rsttext, desc, "list" of Candidate. */
	public void getCandidates(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", Candidate.class),
				"user/candidates", "clientid", clientId, "version", version, "uuid", uuid);
	}
}
