package ru.vellavio.mailnews.utils;

import android.content.Context;

/** The older main screen's helper name for the side bar's "feedback" item: the feedback mail ({@link Utils#sendFeedback}). */
public final class ImageRecycler {
    private ImageRecycler() {
    }

    /** The date texts ("today", "yesterday") the lists show. */
    public static void init(Context context) {
        Utils.init(context);
    }

    public static void sendFeedback(Context context) {
        Utils.sendFeedback(context);
    }

    /** No list or an empty one. */
    public static boolean isEmpty(java.util.Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
