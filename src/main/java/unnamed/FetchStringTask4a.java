/*
 * Queued by DataFetcher.fetchString4, this task calls RemoteDataSource.fetchString4 with its four
 * stored strings. A given callback sees onStart, then onSuccess with the returned string, or
 * onFailure if the result is null.
 */
package unnamed;

class FetchStringTask4a implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1, arg2, arg3, arg4;
    FetchStringTask4a(DataFetcher owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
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
        String result = RemoteDataSource.fetchString4(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // Only null fails, so an empty string is passed to onSuccess unchanged.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
