/*
 * Queued by DataFetcher.fetchObjectMap2, this task calls RemoteDataSource.fetchObjectMap2 with its
 * two stored strings. It reports onStart first, then onSuccess or onFailure, but only when a
 * callback was given.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMapTask2 implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1, arg2;
    FetchObjectMapTask2(DataFetcher owner, ResultCallback callback, String arg1, String arg2) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, Object> result = RemoteDataSource.fetchObjectMap2(arg1, arg2);
        if (callback != null) {
            // Both a null map and an empty map count as failure, so onSuccess always receives at
            // least one entry.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
