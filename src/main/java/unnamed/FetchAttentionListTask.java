/*
 * Sends the stored client id, version and uuid to RemoteDataSource and turns the returned map into
 * a single callback outcome.
 */
package unnamed;

import java.util.HashMap;

/**
 * Queued by DataFetcher.fetchAttentionList. Calls RemoteDataSource.fetchAttentionList and reports to the
 * callback, which may be null.
 */
class FetchAttentionListTask implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String clientId, version, uuid;
    FetchAttentionListTask(DataFetcher owner, ResultCallback callback, String clientId, String version, String uuid) {
        this.owner = owner;
        this.callback = callback;
        this.clientId = clientId;
        this.version = version;
        this.uuid = uuid;
    }
    @Override
    public void run() {
        // onStart fires before the blocking remote call. If that call throws, neither onSuccess
        // nor onFailure follows.
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, Object> result = RemoteDataSource.fetchAttentionList(clientId, version, uuid);
        if (callback != null) {
            // An empty map is reported as failure, the same as null. A map with zero entries goes
            // to onFailure, and one with a single entry goes to onSuccess.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
