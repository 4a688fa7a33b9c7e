/*
 * Runs the UrlFilter check for a tapped link off the UI thread in process, then opens the link in
 * an external app on the UI thread. It skips opening only when both the background isBlocked(url)
 * result and the context-based isBlocked check are true.
 */
package ru.pelraro.contentapps.engine.ctrl;

import ru.pelraro.mailnews.CallbackTask;
import ru.pelraro.mailnews.ResultCallback;

final class UrlCheckTask extends CallbackTask {
    
    final WebViewEx webView;
    final String url;
    private volatile boolean urlAllowed;
    
    UrlCheckTask(WebViewEx webView, String url) {
        super();
        this.webView = webView;
        this.url = url;
    }

    @Override
    protected final void onPostExecute(Void result) {
        if (!urlAllowed || !webView.urlChecker.isBlocked(url, webView.getContext())) {
            WebViewEx.openExternal(webView.getContext(), url);
        }
    }
    
    @Override
    public final void process(ResultCallback result) {
        try {
            urlAllowed = webView.urlChecker.isBlocked(url);
        } catch (Throwable t) {
            t.printStackTrace();
            urlAllowed = false;
        }
    }
    
}
