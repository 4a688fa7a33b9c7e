package ru.pelraro.util;

import android.os.AsyncTask;

/** Work run off the main thread whose result is delivered on it; cancel(true) stops a running one. */
public abstract class BackgroundTask<Result> extends AsyncTask<Void, Void, Result> {
    /** Runs off the main thread. */
    protected abstract Result runInBackground() throws Exception;

    /** On the main thread with the result, or null when runInBackground threw. */
    protected void onResult(Result result) {
    }

    @Override
    protected final Result doInBackground(Void... params) {
        try {
            return runInBackground();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        onResult(result);
    }

    public BackgroundTask<Result> start() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }
}
