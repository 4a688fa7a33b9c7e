package ru.pelraro.mailnews.arch.deprecated;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import ru.pelraro.mailnews.AlertHelper;
import ru.pelraro.mailnews.NewsUtils;

/**
 * Helpers of the older engine's screens around a background job: the notices shown while or after
 * it runs, the callback it reports to, and the task that runs it.
 */
public final class ProgressHolder {

    /**
     * Told when a job has ended (onComplete, on the main thread), when a list has reloaded, or when
     * the article font size was picked.
     */
    public abstract static class Callback {
        /** What the job produced; set by the job before it ends. */
        public Object result;
        /** Font size the observer works with. */
        public int fontSize;

        public int onComplete(Object result, Object data) {
            return 0;
        }

        public void onReloaded() {
        }

        public void onFontChanged(View selector, int fontSize) {
        }
    }

    /** Runs runInBackground off the main thread, then hands the callback's result to onComplete. */
    public abstract static class Task extends AsyncTask<Void, Void, Void> {
        private final Callback callback;

        public Task(Callback callback) {
            this.callback = callback;
        }

        public abstract void runInBackground(Callback callback);

        @Override
        protected Void doInBackground(Void... params) {
            runInBackground(callback);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (callback != null) {
                callback.onComplete(callback.result, null);
            }
        }
    }

    private ProgressHolder() {
    }

    public static void hideKeyboard(EditText field) {
        NewsUtils.hideKeyboard(field);
    }

    public static void showToast(Context context, String text) {
        NewsUtils.showToast(context, text);
    }

    public static void showMessage(Activity activity, String message) {
        AlertHelper.showMessage(activity, message);
    }
}
