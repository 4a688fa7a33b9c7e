package ru.pelraro.mailnews.arch.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.contentapps.engine.ctrl.TimeRangeDialog;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.NotificationActions;
import ru.pelraro.mailnews.arch.NotificationResources;
import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.helpers.NotificationHelper;

/**
 * What happens to a stored news notification (the list the notifications screen shows): removed
 * from the screen's list it leaves the status bar too; dismissed in the status bar it leaves the list.
 * A new stored list (updateNews) is what the status bar shows.
 */
public class NotificationActionHandler {
    private final NotificationHelper helper;
    private final ContextSource contextSource;

    private NotificationActionHandler(NotificationHelper helper, ContextSource contextSource) {
        this.helper = helper;
        this.contextSource = contextSource;
    }

    /** The stored list lives in the app's preferences; the caller's context posts the notifications. */
    public static NotificationActionHandler of(NotificationHelper helper, ContextSource contextSource) {
        return new NotificationActionHandler(helper, contextSource);
    }

    /**
     * The stored list becomes these news: the stored ones not among them leave the status bar, and
     * each of them is posted again (tag = the id as text, id = the id as int), the last one, the
     * newest push, with sound and vibration as the settings allow. As the older listener posts, only
     * a news whose article is stored gets a notification.
     */
    public void updateNews(List<NotificationNews> news) throws Exception {
        final List<Long> kept = new ArrayList<>(news.size());
        for (NotificationNews item : news) {
            kept.add(item.getNewsId());
        }
        for (NotificationNews item : AppPreferences.getInstance().getNotificationNews()) {
            if (!kept.contains(item.getNewsId())) {
                helper.cancel(item.getNewsId());
            }
        }
        final Context context = contextSource.getContext();
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        for (int i = 0; i < news.size(); i++) {
            final NotificationNews item = news.get(i);
            if (DatabaseManagerBase.getInstance().getArticle(item.getNewsId(), null) != null) {
                manager.notify(String.valueOf(item.getNewsId()), (int) item.getNewsId(),
                        build(context, item, i == news.size() - 1));
            }
        }
    }

    private Notification build(Context context, NotificationNews item, boolean alert) {
        final long id = item.getNewsId();
        final String title = context.getString(R.string.app_name)
                + (TextUtils.isEmpty(item.getRubricName()) ? "" : ": " + item.getRubricName());
        final PendingIntent article = PendingIntent.getActivity(context, (int) id,
                new SupportActivityDelegate.ArticleIntentBuilder(context, new ArticleArray.ArticleInfo(id, item.getTitle(),
                        null, item.getPubDate(), item.getImage(), item.getUrl(), item.getRubricName(),
                        ArticleArray.ArticleType.TEXT, true, false))
                        .setFromFeed(false).setThrought(SupportActivityDelegate.Through.PUSH).setStandalone(true).build()
                        .setAction("ru.pelraro.mailnews.notification.ACTION_RUN_ARTICLE"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final PendingIntent favorite = PendingIntent.getBroadcast(context, (int) id,
                new android.content.Intent("ru.pelraro.mailnews.notification.ACTION_ADD_TO_FAVORITE")
                        .setPackage(context.getPackageName()).putExtra("ru.pelraro.mailnews.extra.ID", id),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        final PendingIntent delete = PendingIntent.getBroadcast(context, (int) id,
                NotificationActions.buildDeleteIntent(id).setPackage(context.getPackageName()),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        final SettingsManager settings = SettingsManager.getInstance();
        final boolean quiet = !alert || (settings.isSilentMode()
                && TimeRangeDialog.isInRange(System.currentTimeMillis(), settings.getSilentModeRange()));
        int defaults = 0;
        if (!quiet && settings.isNotificationWithSound()) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (!quiet && settings.isNotificationWithVibro()) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        return new NotificationCompat.Builder(context, context.getString(NotificationResources.notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification_center_normal_lolipop)
                .setAutoCancel(true)
                .setWhen(item.getDate())
                .setContentTitle(title)
                .setContentText(item.getTitle())
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(item.getTitle()))
                .setContentIntent(article)
                .setDeleteIntent(delete)
                .addAction(R.drawable.ic_ab_favorite_checked, context.getString(R.string.notification_action_addfav), favorite)
                .setDefaults(defaults)
                .build();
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
