/*
 * Base class for background tasks that carry a date range and turn it into request parameters.
 * executeParallel runs the task on the shared thread pool, and onPostExecute hands the result to
 * onResult, which subclasses can override.
 */
package ru.pelraro.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public abstract class DateRangeTask extends AsyncTask<Void, Void, Void> {

    protected long fromDate;
    protected long toDate;
    protected boolean skipFromDate = false;


    @Override
    protected void onPostExecute(Void result) {
        onResult(result);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void executeParallel() {
        // executeOnExecutor needs API 11, hence the annotation; the thread pool lets several tasks
        // run at once rather than one after another.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
    }

    /** The older tasks' name of {@link #executeParallel()}. */
    public void start() {
        executeParallel();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onResult(Void result) {
        super.onPostExecute(result);
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("to_date", String.valueOf(toDate));
        // to_date is always sent, but from_date only when it is positive and not skipped; for
        // example, fromDate 0 gives a map holding only to_date.
        if (!skipFromDate && fromDate > 0) {
            params.put("from_date", String.valueOf(fromDate));
        }
        return params;
    }
}
