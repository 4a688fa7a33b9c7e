package ru.pelraro.contentapps.engine.interfaces;

import android.content.Context;

/**
 * Decides whether a link tapped in an article is taken over by the app (WebViewEx, UrlCheckTask).
 */
public interface UrlFilter {

    /** True when the url is one the app shows itself; may block on the network. */
    boolean isBlocked(String url);

    /** Opens the url inside the app; true when it was handled. */
    boolean isBlocked(String url, Context context);
}
