package ru.pelraro.mailnews.arch.webview.listeners;

import android.webkit.WebView;

/**
 * Told when a web view's new page content has become visible (WebViewEx.setPageCommitVisibleListener).
 */
public interface PageCommitListener {
    void onPageCommitVisible(WebView view);
}
