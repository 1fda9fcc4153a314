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

	/** Follow action of uuid on tuid: type "3" follows, "4" cancels the follow. */
	public void sendAction(String clientId, String version, String uuid, String tuid, String type,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "attention/action", "clientid", clientId,
				"version", version, "uuid", uuid, "tuid", tuid, "type", type);
	}

	/** The profile of tuid as uuid sees it: rstcode, rsttext, "bean" a UserProfile. */
	public void getProfile(String clientId, String version, String uuid, String tuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> {
			java.util.HashMap<String, Object> result = RemoteDataSource.toObjectMap(answer);
			result.put("bean", RemoteDataSource.toBean(answer.optJSONObject("bean"), UserProfile.class));
			return result;
		}, "user/get", "clientid", clientId, "version", version, "uuid", uuid, "tuid", tuid);
	}

	/** The users who follow uuid: rstcode, rsttext, "array" of InfoItem. */
	public void getFollowers(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "array", InfoItem.class),
				"attention/me", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** The users uuid has blacklisted: rstcode, rsttext, "array" of InfoItem. */
	public void getBlacklist(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "array", InfoItem.class),
				"black/list", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** The banners of a screen (type "2": the search screen): rstcode, rsttext, "list" of BannerItem. */
	public void getBanners(String clientId, String version, String uuid, String type,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", BannerItem.class),
				"banner/list", "clientid", clientId, "version", version, "uuid", uuid, "type", type);
	}

	/** Saves the picture at url for the signed-in user: "1" saved, "2" saved before; a refusal fails. */
	public void save(String url, ResultCallback<String> callback) {
		submit(callback, answer -> {
			if (!"1".equals(answer.optString("rstcode"))) {
				throw new org.json.JSONException(answer.optString("rsttext"));
			}
			return answer.getString("result");
		}, "pic/save", "uuid", AppUtils.getUserId(), "url", url);
	}
}
