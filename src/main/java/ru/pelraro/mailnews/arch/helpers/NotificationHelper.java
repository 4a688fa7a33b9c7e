package ru.pelraro.mailnews.arch.helpers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The news notifications in the status bar. The push services post each one tagged with its news
 * id (tag = the id as text, id = the id as int), so one news notification is found by its news id.
 */
public class NotificationHelper {
    private final NotificationManagerCompat manager;

    public NotificationHelper(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void cancel(long newsId) {
        manager.cancel(String.valueOf(newsId), (int) newsId);
    }
}
