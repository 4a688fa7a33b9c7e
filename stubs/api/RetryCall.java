// Stand-in for the API SDK's retrying chain call (recovered name api.RetryCall): a chain call that holds the
// manager and how many times it may retry.
package api;

import android.util.Log;

import app.task.ApiManager2;

public abstract class RetryCall<T> extends ApiCall<T> {
    public final ApiManager2 manager;
    public final int retryLimit;

    public RetryCall(ApiManager2 manager, int retryLimit) {
        this.manager = manager;
        this.retryLimit = retryLimit;
    }

    public void log(String message, Exception error) {
        Log.w("RetryCall", message, error);
    }
}
