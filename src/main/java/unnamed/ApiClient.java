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

	/** The mine tab's profile of uuid: rstcode, rsttext, "bean" UserInfoBean, "list3" followed InfoItems. */
	public void getMyInfo(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> {
			java.util.HashMap<String, Object> result = RemoteDataSource.withList(answer, "list3", InfoItem.class);
			result.put("bean", RemoteDataSource.toBean(answer.optJSONObject("bean"), UserInfoBean.class));
			return result;
		}, "mine/info", "clientid", clientId, "version", version, "uuid", uuid);
	}

	/** The status text of uuid: rstcode, rsttext, status. */
	public void getMyStatus(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "mine/status", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** The users recommended to uuid: rstcode, rsttext, "list" of InfoItem. */
	public void getRecommendList(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", InfoItem.class),
				"mine/recommend", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** The gifts uuid received: rstcode, rsttext, "list" of GiftRecord. */
	public void getReceivedGifts(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", GiftRecord.class),
				"gift/received", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** The gifts uuid holds: rstcode, rsttext, "list" of DepotGift. */
	public void getGiftDepot(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "list", DepotGift.class),
				"gift/depot", "clientid", clientId,
				"version", version, "uuid", uuid);
	}

	/** Makes the uploaded picture at faceUrl the avatar of uuid: rstcode, rsttext, coin (reward, "" if none). */
	public void postAvatarFallback(String clientId, String version, String uuid, String faceUrl,
			ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "user/avatar", "clientid", clientId,
				"version", version, "uuid", uuid, "faceurl", faceUrl);
	}

	/**
	 * The account of uuid: rstcode, rsttext, balance, banner (comma-separated picture URLs),
	 * "list" of AccountRecord, "options" of VipOption.
	 */
	public void getAccountInfo(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> {
			java.util.HashMap<String, Object> result = RemoteDataSource.withList(answer, "list", AccountRecord.class);
			result.put("options", RemoteDataSource.toList(answer.optJSONArray("options"), VipOption.class));
			return result;
		}, "account/get", "clientid", clientId, "version", version, "uuid", uuid);
	}

	/** The love chat's messages from tuid to uuid newer than reqTime: rstcode, rsttext, reqtime, "array" of ChatMessage. */
	public void getLoveMessages(String clientId, String version, String uuid, String tuid, String reqTime,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "array", ChatMessage.class),
				"lovechat/load", "clientid", clientId,
				"version", version, "uuid", uuid, "tuid", tuid, "reqtime", reqTime);
	}

	/** Sends a love-chat text from uuid to tuid: rstcode, rsttext. */
	public void sendLoveMessage(String clientId, String version, String uuid, String tuid, String messageId,
			String content, ResultCallback<java.util.HashMap<String, String>> callback) {
		submit(callback, RemoteDataSource::toStringMap, "lovechat/send", "clientid", clientId, "version", version,
				"uuid", uuid, "tuid", tuid, "msgid", messageId, "content", content);
	}

	/** Waits for the server's count of the pair's love-chat messages of type ("1" uuid's, "2" tuid's); null on failure. */
	public String syncMessages(String type, String tuid, String uuid) {
		org.json.JSONObject answer = RemoteDataSource.call("lovechat/sync", "type", type, "tuid", tuid, "uuid", uuid);
		return answer == null ? null : answer.optString("count");
	}

	/** The notices of uuid about tuid ("0": all) newer than reqTime: rstcode, rsttext, reqtime, "array" of ChatMessage. */
	public void getNoticeMessages(String clientId, String version, String uuid, String tuid, String reqTime,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "array", ChatMessage.class),
				"notice/load", "clientid", clientId,
				"version", version, "uuid", uuid, "tuid", tuid, "reqtime", reqTime);
	}

	/** The notices of uuid, newest first: rstcode, rsttext, "array" of NoticeItem. */
	public void getNotices(String clientId, String version, String uuid,
			ResultCallback<java.util.HashMap<String, Object>> callback) {
		submit(callback, answer -> RemoteDataSource.withList(answer, "array", NoticeItem.class),
				"notice/list", "clientid", clientId,
				"version", version, "uuid", uuid);
	}
}
