package unnamed;

import android.graphics.Bitmap;

/**
 * Queued by DataFetcher.fetchBitmap. Calls RemoteDataSource.fetchBitmap and reports to the
 * callback, which may be null.
 */
class FetchBitmapTask implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String arg1;
    FetchBitmapTask(DataFetcher owner, ResultCallback callback, String arg1) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        Bitmap result = RemoteDataSource.fetchBitmap(arg1);
        if (callback != null) {
            // Only a null bitmap counts as failure.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
