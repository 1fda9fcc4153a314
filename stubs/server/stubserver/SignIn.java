package stubserver;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import unnamed.RemoteDataSource;

/**
 * Stand-in for signing in, which happens outside this app: it stores what a sign-in stores where
 * the screens read it. SharedPreferences "mylove" gets the uuid, the account (the uuid) and the
 * user's phone, nickname and face_url; "select" gets the user's age and sex (userage, usersex).
 * They come from the server's profile of the user (user/get); for a user the server refuses only
 * the uuid is stored and the others are removed.
 */
public class SignIn {
    public static void as(Context ctx, String uuid) {
        JSONObject answer = RemoteDataSource.call("user/get", "uuid", uuid, "tuid", uuid);
        JSONObject user = answer == null ? null : answer.optJSONObject("bean");
        SharedPreferences.Editor mylove = ctx.getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
                .putString("uuid", uuid);
        SharedPreferences.Editor select = ctx.getSharedPreferences("select", Context.MODE_PRIVATE).edit();
        if (user == null) {
            mylove.remove("account").remove("phone").remove("nickname").remove("face_url");
            select.remove("userage").remove("usersex");
        } else {
            mylove.putString("account", uuid).putString("phone", user.optString("phone"))
                    .putString("nickname", user.optString("nickname")).putString("face_url", user.optString("faceurl"));
            select.putString("userage", user.optString("age")).putString("usersex", user.optString("sex"));
        }
        mylove.commit();
        select.commit();
    }
}
