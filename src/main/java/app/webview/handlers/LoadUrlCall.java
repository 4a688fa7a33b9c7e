/*
 * Loads a URL in the bridge's WebView, setting the presenter's loading flag to true before the
 * call and to false after it. A missing presenter or WebView skips only its own step.
 */
package app.webview.handlers;

import android.webkit.WebView;

import host.ActivityHost;
import kotlin.Unit;

public final class LoadUrlCall extends ss.m_2 implements rs.a_2 {
    public final Bridge calls;
    public final String url;

    @Override
    public final Object invoke() {
        Bridge calls = this.calls;
        ActivityHost.MiniAppPresenter presenter = calls.presenter;
        if (presenter != null) {
            presenter.setLoading(true);
        }
        WebView webView = calls.getWebView();
        if (webView != null) {
            // WebView.loadUrl returns before the page finishes loading, so the flag below is
            // cleared as soon as the load has started.
            webView.loadUrl(this.url);
        }
        // The presenter is read again instead of reusing the first reference, so the flag is
        // cleared on whichever presenter is attached at this point.
        ActivityHost.MiniAppPresenter presenter2 = calls.presenter;
        if (presenter2 != null) {
            presenter2.setLoading(false);
        }
        return Unit.INSTANCE;
    }

    public LoadUrlCall(String url, Bridge calls) {
        super(0);
        this.calls = calls;
        this.url = url;
    }
}
