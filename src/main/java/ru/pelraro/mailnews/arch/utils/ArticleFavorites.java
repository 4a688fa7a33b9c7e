package ru.pelraro.mailnews.arch.utils;

import android.content.Context;

import java.io.File;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.resources.values.dimens.DimenIds;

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

    /** A server time in seconds becomes milliseconds; zero, negative and millisecond values stay. */
    public static long normalizeTime(long time) {
        return time > 0 && time < 1400000000000L ? time * 1000 : time;
    }

    /** The unique name of a push's pending work: the sender and the item id. */
    public static String makeKey(String sender, long id) {
        return sender + ":" + id;
    }

    /** A list row's time: "09:05" for today and later, else "3 декабря 09:05". */
    public static String formatTime(Long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        String pattern = time < today.getTimeInMillis() ? "d MMMM HH:mm" : "HH:mm";
        return new SimpleDateFormat(pattern, new Locale("ru")).format(new Date(time));
    }

    /** The height of one plain list row, the unit the engine's rows are measured in. */
    public static float getListRowHeight(Context context) {
        return context.getResources().getDimension(DimenIds.list_row_base_height);
    }

    /** The same row height, under the name the resizable widget rows use. */
    public static float getBaseHeight(Context context) {
        return getListRowHeight(context);
    }

    /** The app's cache directory: what the settings screen measures and clears. */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
