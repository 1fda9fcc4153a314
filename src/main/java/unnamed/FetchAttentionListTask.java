package unnamed;

import java.util.HashMap;

/**
 * Queued by DataFetcher.fetchAttentionList. Calls RemoteDataSource.fetchObjectMap3 and reports to the
 * callback, which may be null.
 */
class FetchAttentionListTask implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1, arg2, arg3;
    FetchAttentionListTask(DataFetcher owner, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, Object> result = RemoteDataSource.fetchObjectMap3(arg1, arg2, arg3);
        if (callback != null) {
            // An empty map counts as failure, the same as null.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
