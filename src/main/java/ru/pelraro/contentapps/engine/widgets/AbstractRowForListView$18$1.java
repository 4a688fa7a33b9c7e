/*
 * Background task that resolves one link for the URL handler. The network lookup runs off the main
 * thread, and the result is handled back on the main thread, where the link is either opened or
 * reported as failed.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.os.AsyncTask;

import ru.pelraro.contentapps.engine.interfaces.UrlHandler;

class AbstractRowForListView$18$1 extends AsyncTask<Void, Boolean, Boolean> {
    final AbstractRowForListView$18 this$0;
    final UrlHandler.Callback val$callback;
    final Context val$context;
    final String val$url;

    AbstractRowForListView$18$1(AbstractRowForListView$18 this$0, String url, Context context, UrlHandler.Callback callback) {
        this.this$0 = this$0;
        this.val$url = url;
        this.val$context = context;
        this.val$callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkUrl(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    protected Boolean checkUrl(Void... nothings) {
        return Boolean.valueOf(this.this$0.resolveUrl(this.val$url, this.val$context));
    }

    /**
     * onComplete runs after either branch, so the caller always learns that handling has ended.
     * When the link could not be resolved, onFailure comes first.
     */
    protected void handleResult(Boolean resolved) {
        if (resolved.booleanValue()) {
            this.this$0.openUrlType(this.val$url, this.val$context, this.this$0.urlType);
        } else {
            this.val$callback.onFailure(this.val$url);
        }
        this.val$callback.onComplete();
    }
}
