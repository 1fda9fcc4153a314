package unnamed;

/**
 * Outcome of a background request. The methods run on the worker thread: onStart first, then
 * onSuccess with the result or onFailure.
 */
public interface ResultCallback<T> {
	void onStart();

	void onSuccess(T result);

	void onFailure();
}
