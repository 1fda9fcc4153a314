package stubserver;

import android.content.Context;

/**
 * Stand-in for signing in, which happens outside this app: it stores the user's uuid where the
 * screens read it (SharedPreferences "mylove", key "uuid").
 */
public class SignIn {
    public static void as(Context ctx, String uuid) {
        ctx.getSharedPreferences("mylove", Context.MODE_PRIVATE).edit().putString("uuid", uuid).commit();
    }
}
