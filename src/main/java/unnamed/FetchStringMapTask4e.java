/*
 * Queued by DataFetcher.fetchStringMap4, this task calls RemoteDataSource.fetchStringMap4 with its
 * four stored strings. When a callback is given, it reports onStart first, then onSuccess for a
 * non-empty string map or onFailure for a null or empty one.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapTask4e implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1, arg2, arg3, arg4;
    FetchStringMapTask4e(DataFetcher owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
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
        HashMap<String, String> result = RemoteDataSource.fetchStringMap4(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // A map with zero entries is reported through onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
