package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/** Turns the JSON answers of the volley-style requests into beans. */
public class ParseJsonUtils {

	private static ParseJsonUtils instance;

	public static ParseJsonUtils getInstance(Context context) {
		if (instance == null) {
			instance = new ParseJsonUtils();
		}
		return instance;
	}

	/** The users of the answer's "list"; empty when it has none. */
	public List<UserInfo> parseUserInfoList(JSONObject response) {
		return RemoteDataSource.toList(response.optJSONArray("list"), UserInfo.class);
	}
}
