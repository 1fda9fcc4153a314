package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Answer of a JSON request: the parsed reply, or the error. */
public interface IResponseHandler {
	void onResponse(JSONObject response);

	void onError(VolleyError error);
}
