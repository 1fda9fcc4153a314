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

	/** Page page of the users matching the filters ("" = no limit): rstcode, rsttext, "list" of InfoItem. */
	public void search(String clientId, String version, String uuid, String page, String provinceId,
			String cityId, String ageStart, String ageEnd, String education, String heightStart,
			String heightEnd, String moneyStart, String marriage, String degree,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", InfoItem.class),
				"search/list", "clientid", clientId, "version", version, "uuid", uuid, "page", page,
				"provinceid", provinceId, "cityid", cityId, "agestart", ageStart, "ageend", ageEnd,
				"education", education, "heightstart", heightStart, "heightend", heightEnd,
				"moneystart", moneyStart, "marriage", marriage, "degree", degree);
	}

	/** The profile of tuid as seen by uuid: rstcode, rsttext and every field of the user. */
	public void getUser(String clientId, String version, String uuid, String tuid,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, answer -> {
			java.util.HashMap<String, String> result = RemoteDataSource.toStringMap(answer);
			if (answer.optJSONObject("bean") != null) {
				result.putAll(RemoteDataSource.toStringMap(answer.optJSONObject("bean")));
			}
			return result;
		}, "user/get", "clientid", clientId, "version", version, "uuid", uuid, "tuid", tuid);
	}
}
