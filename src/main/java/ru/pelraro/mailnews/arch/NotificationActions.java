package ru.pelraro.mailnews.arch;

import android.content.Intent;

/**
 * Broadcasts about the app's news notifications, as NotificationsWorkerReceiver reads them.
 */
public final class NotificationActions {

    private NotificationActions() {
    }

    /** The news notification of this id was removed (dismissed, or dropped from the stored list). */
    public static Intent buildDeleteIntent(long newsId) {
        return new Intent("ru.pelraro.mailnews.notification.ACTION_NOTIFICATION_DESTROYED")
                .putExtra("ru.pelraro.mailnews.extra.ID", newsId);
    }
}
