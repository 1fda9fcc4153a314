/*
 * Queued by DataFetcher.fetchString1, this task calls RemoteDataSource.fetchString1 with the
 * stored url. A given callback sees onStart, then onSuccess with the string, or onFailure if it is
 * null.
 */
package unnamed;

class FetchStringTask1b implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String url;
    FetchStringTask1b(DataFetcher owner, ResultCallback callback, String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        String result = RemoteDataSource.fetchString1(url);
        if (callback != null) {
            // An empty string still counts as success.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
