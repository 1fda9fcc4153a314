package unnamed;

/**
 * Queued by DataFetcher.downloadVoice. Calls RemoteDataSource.fetchString and reports to the
 * callback, which may be null.
 */
class DownloadVoiceTask implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1;
    DownloadVoiceTask(DataFetcher owner, ResultCallback callback, String arg1) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        String result = RemoteDataSource.fetchString(arg1);
        if (callback != null) {
            // Only null fails, so an empty string still goes to onSuccess.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
