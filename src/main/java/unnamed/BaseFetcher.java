package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;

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

    /**
     * The volley-style request: on the executor sends it through RemoteDataSource, then hands the
     * JSON answer to onResponse, or a VolleyError to onError when there is none, on the main thread.
     */
    protected void submitJson(final IResponseHandler handler, final String endpoint,
            final String... namesAndValues) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = RemoteDataSource.call(endpoint, namesAndValues);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            handler.onResponse(answer);
                        } else {
                            handler.onError(new VolleyError("no answer from " + endpoint));
                        }
                    }
                });
            }
        });
    }
}
