/*
 * Gives the program one shared fetcher whose public methods each pack their arguments and a
 * callback into a Runnable task and pass it to the executor, returning at once with no value. The
 * task then calls the matching RemoteDataSource method and reports through the callback. Results
 * therefore arrive only through the callback, on whichever thread the executor runs the task.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

public class DataFetcher extends BaseFetcher {
    private static DataFetcher instance;
    /**
     * Creates the instance on the first call and returns that same object on later calls, so all
     * callers share one fetcher.
     */
    public static DataFetcher getInstance() {
        if (instance == null) {
            instance = new DataFetcher();
        }
        return instance;
    }
    /**
     * The executor field is not declared in this class and is inherited from BaseFetcher. Each
     * method passes this fetcher as the task's owner, followed by the caller's arguments in the
     * same order.
     */
    public void fetchStringMap4(String arg1, String arg2, String arg3, String arg4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMapTask4e(this, callback, arg1, arg2, arg3, arg4));
    }
    public void fetchAttentionList(String clientId, String version, String uuid, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchAttentionListTask(this, callback, clientId, version, uuid));
    }
    public void fetchObjectMap2(String arg1, String arg2, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMapTask2(this, callback, arg1, arg2));
    }
    public void fetchBitmap(String url, ResultCallback<Bitmap> callback) {
        executor.execute(new FetchBitmapTask(this, callback, url));
    }
    public void fetchString4(String arg1, String arg2, String arg3, String arg4, ResultCallback<String> callback) {
        executor.execute(new FetchStringTask4a(this, callback, arg1, arg2, arg3, arg4));
    }
    public void fetchStringMap3(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMapTask3b(this, callback, arg1, arg2, arg3));
    }
    public void downloadVoice(String url, ResultCallback<String> callback) {
        executor.execute(new DownloadVoiceTask(this, callback, url));
    }
    public void fetchVoid4(String arg1, String arg2, String arg3, String arg4, ResultCallback callback) {
        executor.execute(new FetchVoidTask4(this, callback, arg1, arg2, arg3, arg4));
    }
    /**
     * The queued task is FetchObjectMapTask3g, whose letter suffix differs from this method's
     * name; that task calls RemoteDataSource.fetchObjectMap3b.
     */
    public void fetchObjectMap3b(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMapTask3g(this, callback, arg1, arg2, arg3));
    }
    public void fetchString1(String url, ResultCallback<String> callback) {
        executor.execute(new FetchStringTask1b(this, callback, url));
    }
    public void fetchObjectMap4(String arg1, String arg2, String arg3, String arg4, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMapTask4b(this, callback, arg1, arg2, arg3, arg4));
    }
}
