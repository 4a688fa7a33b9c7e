package ru.pelraro.contentapps.engine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the Twitter authorization pages inside TwitterLogin's web view, where the PIN is shown.
 */
final class TwitterWebViewClient extends WebViewClient {

    final TwitterLogin activity;

    TwitterWebViewClient(final TwitterLogin activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return false;
    }
}
