/*
 * Queued by DataFetcher.fetchVoid4, this task calls RemoteDataSource.fetchVoid4 with its four
 * stored strings, in order, after telling an optional callback onStart.
 */
package unnamed;

class FetchVoidTask4 implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1, arg2, arg3, arg4;
    FetchVoidTask4(DataFetcher owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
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
        // The call is made as a statement, so any value it might produce is not kept.
        RemoteDataSource.fetchVoid4(arg1, arg2, arg3, arg4);
        if (callback != null) {
        }
    }
}
