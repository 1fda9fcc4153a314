package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the service clients: one shared thread pool, and submit(), which sends one request
 * through RemoteDataSource and reports to a ResultCallback on the pool's thread.
 */
public class BaseFetcher {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    protected final ExecutorService executor = POOL;

    /** Turns a backend answer into what the callback receives. */
    public interface Converter<T> {
        T convert(JSONObject answer) throws JSONException;
    }

    /**
     * On the executor: onStart, then the request; no answer or a converter that throws gives
     * onFailure, otherwise onSuccess with the converted answer. The callback may be null.
     */
    protected <T> void submit(final ResultCallback<T> callback, final Converter<T> converter,
            final String endpoint, final String... namesAndValues) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
                JSONObject answer = RemoteDataSource.call(endpoint, namesAndValues);
                T result = null;
                boolean converted = false;
                if (answer != null) {
                    try {
                        result = converter.convert(answer);
                        converted = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    if (converted) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure();
                    }
                }
            }
        });
    }
}
