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

	/** Up to count users suggested to uuid near lon/lat: flag (1 ok, 2 error_code), "list" of UserInfo. */
	public void getRecommendUsers(String lon, String lat, String uuid, int count, IResponseHandler handler) {
		submitJson(handler, "user/nearby", "lon", lon, "lat", lat, "uuid", uuid, "count", "" + count);
	}

	/** tuid's messages to uuid that the server holds: rstcode, rsttext, "array" of ChatMessage. */
	public void getMessages(String clientId, String version, String uuid, String tuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "array", ChatMessage.class),
				"message/list", "clientid", clientId, "version", version, "uuid", uuid, "tuid", tuid);
	}

	/**
	 * Sends a message from uuid to tuid, a text or an uploaded file's URL with its content type:
	 * rstcode ("1" ok, "4" blocked by tuid), rsttext.
	 */
	public void sendMessage(String clientId, String version, String uuid, String tuid, String msgid,
			String content, String contentType, String mediaUrl,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "message/send", "clientid", clientId,
				"version", version, "uuid", uuid, "tuid", tuid, "msgid", msgid, "content", content,
				"contenttype", contentType, "mediaurl", mediaUrl);
	}

	/** uuid greets tuid: rstcode, rsttext, "bean" SummonResult (type, tip, content). */
	public void greet(String clientId, String version, String uuid, String tuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> {
			java.util.HashMap<String, Object> result = RemoteDataSource.toObjectMap(answer);
			result.put("bean", RemoteDataSource.toBean(answer.optJSONObject("bean"), SummonResult.class));
			return result;
		}, "chat/greet", "clientid", clientId, "version", version, "uuid", uuid, "tuid", tuid);
	}

	/** uuid gives tuid one of the gifts uuid holds: rstcode, rsttext. */
	public void sendGift(String clientId, String version, String uuid, String tuid, String gid,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "gift/send", "clientid", clientId,
				"version", version, "uuid", uuid, "tuid", tuid, "gid", gid);
	}

	/** uuid's photos: rstcode, rsttext, "list" of their URLs. */
	public void getMyPhotos(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> {
			java.util.HashMap<String, Object> result = RemoteDataSource.toObjectMap(answer);
			java.util.ArrayList<String> urls = new java.util.ArrayList<String>();
			org.json.JSONArray list = answer.optJSONArray("list");
			for (int i = 0; list != null && i < list.length(); i++) {
				urls.add(list.getString(i));
			}
			result.put("list", urls);
			return result;
		}, "photo/list", "clientid", clientId, "version", version, "uuid", uuid);
	}
}
