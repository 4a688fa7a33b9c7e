package ru.pelraro.mailnews.arch.notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.helpers.NotificationHelper;

/**
 * What happens to a stored news notification (the list the notifications screen shows): removed
 * from the screen's list it leaves the status bar too; dismissed in the status bar it leaves the list.
 */
public class NotificationActionHandler {
    private final NotificationHelper helper;

    private NotificationActionHandler(NotificationHelper helper) {
        this.helper = helper;
    }

    /** The stored list lives in the app's preferences, so the caller's context is not needed here. */
    public static NotificationActionHandler of(NotificationHelper helper, ContextSource contextSource) {
        return new NotificationActionHandler(helper);
    }

    /** The user dismissed the notification of this news. */
    public void onDestroyed(long newsId) {
        forget(Collections.singletonList(newsId));
    }

    public void removeNotification(long newsId) {
        helper.cancel(newsId);
        forget(Collections.singletonList(newsId));
    }

    public void removeNotifications(List<NotificationNews> news) {
        final List<Long> ids = new ArrayList<>(news.size());
        for (NotificationNews item : news) {
            helper.cancel(item.getNewsId());
            ids.add(item.getNewsId());
        }
        forget(ids);
    }

    private void forget(List<Long> newsIds) {
        final List<NotificationNews> kept = new ArrayList<>();
        for (NotificationNews item : AppPreferences.getInstance().getNotificationNews()) {
            if (!newsIds.contains(item.getNewsId())) {
                kept.add(item);
            }
        }
        AppPreferences.getInstance().saveNews(kept);
    }
}
