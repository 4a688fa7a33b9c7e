package ru.pelraro.contentapps.engine.utils;

import android.content.Context;

/**
 * The engine's shared helper instance; a generation's subclass (ru.vellavio MailNewsUtils) puts
 * itself into the slot when it loads.
 */
public class NewsUtils {

    protected static NewsUtils instance = new NewsUtils();

    public static NewsUtils getInstance() {
        return instance;
    }

    public int dpToPx(Context context, int dp) {
        return ru.pelraro.mailnews.NewsUtils.dpToPx(context, dp);
    }
}
