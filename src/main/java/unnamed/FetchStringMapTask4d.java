/*
 * Calls MapRequests.fetchStringMap4d with four stored strings on behalf of a RequestContext owner.
 * When a callback is given, it sees onStart first, then onSuccess for a string map with entries or
 * onFailure for a null or empty one.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapTask4d implements Runnable {
    final RequestContext owner;
    final ResultCallback callback;
    final String arg1, arg2, arg3, arg4;
    FetchStringMapTask4d(RequestContext owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, String> result = MapRequests.fetchStringMap4d(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // An empty map is handled exactly like null.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
