/*
 * Fragment base that inflates the OAuth screen layout and sends back presses into the web view's
 * history, so back steps to the previous page while one exists and otherwise falls through to the
 * host.
 */
package ru.pelraro.auth.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ru.pelraro.resources.R;
import ru.pelraro.auth.AuthorizationHandler;
import ru.pelraro.auth.BaseToolbarActivity;

public abstract class BaseWebViewFragment extends AuthorizationHandler implements BaseToolbarActivity.BackHandler {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.oauth_screen, container, false);
    }

    @Override
    public boolean handleBack() {
        return goBackInWebView();
    }

    private boolean goBackInWebView() {
        boolean handled;
        WebView webView = getWebView();
        // True means the press was consumed; false lets the activity act. getWebView must return a
        // non-null view whenever back is handled.
        if (webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public abstract WebView getWebView();
}
