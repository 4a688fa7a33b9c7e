package ru.pelraro.mailnews.arch.utils;

import android.content.Context;

/**
 * The favourites store's entry for screens. init is the screens' form of the start-up
 * DatabaseManagerBase.init (arch.deprecated.db, called by MailApp): only the first call sets the
 * store up, later calls, with any context, keep it. That store is not in this build yet, so init
 * keeps the application context it is opened with.
 */
public final class ArticleFavorites {
    private static Context storeContext;

    private ArticleFavorites() {
    }

    public static synchronized void init(Context context) {
        if (storeContext == null) {
            storeContext = context.getApplicationContext();
        }
    }
}
