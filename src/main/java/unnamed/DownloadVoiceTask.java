/*
 * Runs one voice download on the executor's thread and brackets it with callback events: onStart
 * before the call, then onSuccess with the returned string, or onFailure when the string is null.
 */
package unnamed;

/**
 * Queued by DataFetcher.downloadVoice. Calls RemoteDataSource.downloadVoice and reports to the
 * callback, which may be null.
 */
class DownloadVoiceTask implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String url;
    DownloadVoiceTask(DataFetcher owner, ResultCallback callback, String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        // Only null counts as failure here, so an empty string is still passed to onSuccess.
        String result = RemoteDataSource.downloadVoice(url);
        if (callback != null) {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
