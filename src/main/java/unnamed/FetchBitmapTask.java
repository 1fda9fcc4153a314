/*
 * Loads a Bitmap for the stored url through RemoteDataSource.fetchBitmap when the executor runs
 * it. When a callback is given, it reports onStart, then onSuccess with the bitmap, or onFailure
 * if the bitmap is null.
 */
package unnamed;

import android.graphics.Bitmap;

class FetchBitmapTask implements Runnable {
    final DataFetcher owner;
    final ResultCallback callback;
    final String url;
    FetchBitmapTask(DataFetcher owner, ResultCallback callback, String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }
    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        Bitmap result = RemoteDataSource.fetchBitmap(url);
        if (callback != null) {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
