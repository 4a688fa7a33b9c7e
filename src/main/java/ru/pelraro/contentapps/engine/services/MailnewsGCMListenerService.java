/*
 * Receives Firebase messages and turns them into system notifications. Messages whose sender is
 * "mobs" are news pushes. For these, the article is downloaded and stored first, and the push is
 * appended to the saved notification list held in Settings. The list is then trimmed by count, age
 * and deletion marks, every remaining item is posted again, and the list is saved back. Any other
 * message is shown as one generic notification, or as a Facebook card when its payload supports
 * one. News notifications carry open, delete, share and add-to-favorite PendingIntents keyed by
 * the article id, and only the newest one may ring or vibrate.
 */
package ru.pelraro.contentapps.engine.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.notifications.NotificationsManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.ctrl.TimeRangeDialog;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.NotificationActions;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.Informer;
import ru.pelraro.mailnews.arch.deprecated.Settings;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationItem;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Logs at debug level under the GCM tag set by the annotation.
 */
@LogTag(level = Level.D, tag = "GCM")
public class MailnewsGCMListenerService extends FirebaseMessagingService {

    /**
     * Static so that the static helpers refreshNotifications and saveArticle can log too.
     */
    private static final Log log = Log.getLog(MailnewsGCMListenerService.class);

	@Override
	public void onMessageReceived(final RemoteMessage remoteMessage) {
        if(remoteMessage == null) {
            return;
        }
        log.d("receive message" );
        log.d(remoteMessage.getFrom() + ":::" + remoteMessage.getData());

        // Nothing is shown when the user has turned notifications off or the message has no data
        // map.
        if(SettingsManager.getInstance().isNotificationChecked() && remoteMessage.getData() != null) {
            final Map<String, String> data = remoteMessage.getData();
            if ("mobs".equals(data.get("sender"))) {
                try {
                    // A missing or non-numeric id or date throws here, and the catch below drops
                    // the whole push.
                    Long id = Long.parseLong(data.get("id"));
                    NotificationNews notificationNews = new NotificationNews();
                    long nowDate = System.currentTimeMillis();
                    notificationNews.setId(id);
                    notificationNews.setImage(data.get("icon"));
                    // The text arrives as HTML; only its plain-text content becomes the title.
                    String text = Html.fromHtml(data.get("text")).toString();
                    notificationNews.setTitle(text);
                    notificationNews.setRubricName(data.get("rubric_title"));
                    notificationNews.setStoreDate(nowDate);
                    // The payload date is in seconds; for example 1500000000 becomes 1500000000000
                    // ms.
                    notificationNews.setPubDate(Long.valueOf(data.get("date")) * 1000);

                    // Must run before the notifications are shown, because showNotification reads
                    // the article from the database and posts nothing without it. Its return value
                    // is not checked here.
                    saveArticle(notificationNews.getId());

                    // The creator supplies the concrete NotificationItem type that Settings fills
                    // when reading the stored list.
                    ArrayList<NotificationItem> notifications = Settings.getInstance().getNotifications(new NotificationItem.Creator() {
                        @Override
                        public NotificationItem create() {
                            return new NotificationNews();
                        }
                    });
                    log.d("processMessage notifications size is" + String.valueOf(notifications.size()));
                    // Appended last, so setNotifications treats it as the newest item.
                    notifications.add(notificationNews);
                    log.d("processMessage save notifications size is" + String.valueOf(notifications.size()));

                    // Trims first, then reposts all surviving items with sound allowed only for
                    // the last one, then persists the trimmed list.
                    notifications = setNotifications(refreshNotifications(this, notifications), true);
                    Settings.getInstance().saveNotifications(notifications);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Pushes from other senders skip the article download and the saved list entirely.
                showPushNotification(remoteMessage);
            }
        }
	}

    /**
     * Left empty, so messages dropped on the server side get no handling.
     */
    @Override
    public void onDeletedMessages() {

    }

    /**
     * Every data entry is copied as a string into the bundle. That bundle is both the launch extra
     * and what the Facebook manager inspects.
     */
    private void showPushNotification(RemoteMessage remoteMessage) {
        Bundle payloads = new Bundle();
        for (Map.Entry<String, String> map : remoteMessage.getData().entrySet()) {
            payloads.putString(map.getKey(), map.getValue());
        }
        Context context = getApplicationContext();

        // The splash activity starts in a fresh task, clearing any existing one, with the payload
        // attached.
        Intent intent = new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setAction(Intent.ACTION_MAIN)
                .putExtra("ru.pelraro.mailnews.push_payloads", payloads);
        if (NotificationsManager.canPresentCard(payloads)) {
            NotificationsManager.presentNotification(this, payloads, intent);
        } else {
            // A missing title or body falls back to an empty string.
            String title = payloads.getString("title");
            String text = payloads.getString("body");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification_center_normal_lolipop)
                    .setContentTitle(title != null ? title : "")
                    .setContentText(text != null ? text : "")
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 123 means each generic push replaces the previous one instead of
            // stacking.
            mNotificationManager.notify(123, builder.build());
        }
    }

    /**
     * Trims the list in place and returns the same list. Each removed item sends a delete
     * broadcast, restricted to this app's package, carrying its id. Any Throwable is printed, and
     * the list is returned as far as trimming got.
     */
    public static ArrayList<NotificationItem> refreshNotifications(Context context, ArrayList<NotificationItem> savedNotifications) {
        try {
            log.d("refreshNotifications notifications size is" + String.valueOf(savedNotifications.size()));
            if (savedNotifications != null) {
                int maxNotifications = SettingsManager.getInstance().getNotificationCount();
                // A limit of -1 means no count limit. The oldest items sit at the front, so with a
                // limit of 3 and 5 items, the element at index 0 is removed twice.
                if (maxNotifications > -1) {
                    while (savedNotifications.size() > maxNotifications) {
                        NotificationItem item = savedNotifications.remove(0);
                        if (item != null )
                            context.sendBroadcast(NotificationActions.buildDeleteIntent(item.getId()).setPackage(context.getPackageName()));
                    }
                }

                // Items stored more than 24 hours ago (86,400,000 ms) or marked deleted in
                // Settings are dropped.
                long nowTime = System.currentTimeMillis();
                // Walking backward keeps the indices of items not yet visited valid while
                // removing.
                for (int i = savedNotifications.size() - 1; i >= 0; i--) {
                    NotificationItem item = savedNotifications.get(i);
                    if (item.getStoreDate() < nowTime - 24 * 3600 * 1000 //надо убрать старые нотификации
                            || Settings.getInstance().isNotificationDeleted(item.getId())) { //или есть в списке удаленных
                        NotificationItem del = savedNotifications.remove(i);
                        if (del != null )
                            context.sendBroadcast(NotificationActions.buildDeleteIntent(del.getId()).setPackage(context.getPackageName()));
                    }
                }

                log.d("refreshNotifications set notifications size is" + String.valueOf(savedNotifications.size()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return savedNotifications;
    }

    /**
     * Reposts every item in list order and returns the same list.
     */
    private ArrayList<NotificationItem> setNotifications(ArrayList<NotificationItem> notifications, boolean showPushNotification) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        log.d("setNotifications size is = " + String.valueOf(notifications.size()));

        for (int i = 0; i < notifications.size(); i++) {
            // Only the final item, the one just received, may play sound or vibrate; earlier ones
            // are refreshed silently.
            showNotification(notificationManager, notifications.get(i), showPushNotification && i == notifications.size() - 1);
        }

        return notifications;
    }

    /**
     * Fills the builder and hands it to configureNotification, either directly or after the image
     * load reports back to the subscriber.
     */
    private void showNotification(final NotificationManager notificationManager, final NotificationItem notificationItem, final boolean showPushNotification) {
        // Build intent for notification content
        PendingIntent deleteIntent = createDeleteIntent(notificationItem.getId());
        PendingIntent intent = createArticleIntent(new ArticleArray.ArticleInfo(notificationItem.getId(), notificationItem.getTitle(), null,
                notificationItem.getPubDate(), notificationItem.getImage(), notificationItem.getUrl(), notificationItem.getRubricName(),
                ArticleArray.ArticleType.TEXT, true,
                false));

        if (intent != null) {
            // The title is the app name, followed by ": rubric" when a rubric name is set.
            final String title = getString(R.string.app_name) + (TextUtils.isEmpty(notificationItem.getRubricName()) ? "" : ": " + notificationItem.getRubricName());
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setAutoCancel(true)
                    .setWhen(notificationItem.getStoreDate())
                    .setContentIntent(intent)
                    .setContentTitle(title)
                    .setContentText(notificationItem.getTitle())
                    .setDeleteIntent(deleteIntent);

            // Lollipop and newer get the lollipop icon, default priority and an accent color.
            // Older versions get the other icon and the maximum priority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.ic_notification_center_normal_lolipop);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setColor(0xFF168DE2);
            } else {
                builder.setSmallIcon(R.drawable.ic_notification_center_normal);
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
            }

            try {
                // Nothing is posted when the article is not in the database or has neither image
                // field set. Exceptions are printed and also post nothing.
                final ArticleBean article = DatabaseManagerBase.getInstance().getArticle(notificationItem.getId(), null);
                if (article != null) {
                    if (article.getImageA() != null || article.getImageFull() != null) {
                        String imgA = article.getImageA();
                        // The A image is preferred; the full image is used when A is null or
                        // empty.
                        if (TextUtils.isEmpty(imgA)) {
                            imgA = article.getImageFull();
                        }
                        final String adjustedImgA = imgA;

                        // Both dimensions come from the same size resource, so the requested image
                        // is square.
                        final int bigPictureW = Math.round(getResources().getDimension(R.dimen.bigpicture_size));
                        final int bigPictureH = Math.round(getResources().getDimension(R.dimen.bigpicture_size));

                        // With no usable URL, or with image loading disabled, the notification is
                        // configured at once without a large icon.
                        if (!TextUtils.isEmpty(adjustedImgA) && DisplaySettings.getInstance().isImagesLoadingEnabled()) {
                            UtilsBase.loadBitmap(this, adjustedImgA, bigPictureW, bigPictureH, Priority.HIGH, new BaseBitmapDataSubscriber() {

                                @Override
                                protected void onNewResultImpl(Bitmap resultBitmap) {
                                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                                            .setBigContentTitle(title)
                                            .bigText(notificationItem.getTitle());
                                    // The loaded bitmap is center-cropped to the large-icon size.
                                    // A null bitmap leaves the icon unset, but the notification is
                                    // still posted.
                                    if (resultBitmap != null) {
                                        final int maxW = Math.round(getResources().getDimension(R.dimen.notification_large_icon_width));
                                        final int maxH = Math.round(getResources().getDimension(R.dimen.notification_large_icon_height));
                                        builder.setLargeIcon(ThumbnailUtils.extractThumbnail(resultBitmap, maxW, maxH));
                                    }
                                    configureNotification(notificationManager, builder, bigTextStyle, article, showPushNotification);
                                }

                                // A failed load still posts the text-only notification, then
                                // closes the data source.
                                @Override
                                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                                            .setBigContentTitle(title)
                                            .bigText(notificationItem.getTitle());
                                    configureNotification(notificationManager, builder, bigTextStyle, article, showPushNotification);
                                    dataSource.close();
                                }
                            });
                        } else {
                            configureNotification(notificationManager, builder, new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(notificationItem.getTitle()), article, showPushNotification);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Decides sound and vibration, adds summary text and the share and favorite actions, then
     * replaces any existing notification for the article.
     */
    private void configureNotification(NotificationManager notificationManager, NotificationCompat.Builder builder, NotificationCompat.Style bigTextStyle, ArticleBean article, boolean showPushNotification) {
        boolean ringtone = showPushNotification && SettingsManager.getInstance().isNotificationWithSound();
        boolean vibration = showPushNotification && SettingsManager.getInstance().isNotificationWithVibro();

        // Inside the user's silent time range both are turned off, even for the newest push.
        if (SettingsManager.getInstance().isSilentMode() && TimeRangeDialog.isInRange(System.currentTimeMillis(), SettingsManager.getInstance().getSilentModeRange())) {
            ringtone = false;
            vibration = false;
        }

        // A picture style is summarised with the article title and a text style with its source.
        // Nothing is added when the source is empty.
        if (article != null && !TextUtils.isEmpty(article.getSource())) {
            if (bigTextStyle instanceof  NotificationCompat.BigPictureStyle)
                ((NotificationCompat.BigPictureStyle)bigTextStyle).setSummaryText(String.valueOf(article.getTitle()));
            else
                ((NotificationCompat.BigTextStyle)bigTextStyle).setSummaryText(String.valueOf(article.getSource()));
        }
        builder.setStyle(bigTextStyle);
        builder.addAction(R.drawable.ic_share, getString(R.string.notification_action_share), createShareIntent(article));
        builder.addAction(R.drawable.ic_ab_favorite_checked, getString(R.string.notification_action_addfav), createFavoriteIntent(article.getNewsId()));

        // With both enabled, all defaults are used. Otherwise sound-only sets DEFAULT_SOUND and
        // clears vibration. Vibration-only clears the sound and then sets DEFAULT_VIBRATE.
        if (ringtone && vibration) {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        } else {
            if (ringtone) {
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            } else {
                builder.setSound(null);
            }
            if (vibration) {
                builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            } else {
                builder.setVibrate(null);
            }
        }
        if (bigTextStyle != null) {
            builder.setStyle(bigTextStyle);
        }

        Notification notification = builder.build();
        if (notification != null) {
            log.d("setNotifications cancel notification tag = " + String.valueOf(article.getNewsId()));
            log.d("setNotifications cancel notification id = " + String.valueOf(Long.valueOf(article.getNewsId()).intValue()));
            // The article id serves as the tag and, cut to an int, as the id. Cancel then notify
            // therefore replaces the earlier notification for the same article rather than adding
            // a second one.
            notificationManager.cancel(String.valueOf(article.getNewsId()), Long.valueOf(article.getNewsId()).intValue());
            notificationManager.notify(String.valueOf(article.getNewsId()), Long.valueOf(article.getNewsId()).intValue(), notification);
        }
    }

    /**
     * Builds a back stack with the article activity's parents. The news id, cut to an int, is the
     * request code, so FLAG_UPDATE_CURRENT refreshes the extras of an earlier intent for the same
     * article.
     */
    private PendingIntent createArticleIntent(ArticleArray.ArticleInfo articleInfo) {
        log.d(" process PUSH");

        log.d(" process PUSH: article info: " + articleInfo);
        return articleInfo != null ? TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(
                        new SupportActivityDelegate.ArticleIntentBuilder(this,
                                articleInfo).setFromFeed(false)
                                .setThrought(SupportActivityDelegate.Through.PUSH).setStandalone(true).build()
                                .setAction("ru.pelraro.mailnews.notification.ACTION_RUN_ARTICLE")
                ).getPendingIntent(Long.valueOf(articleInfo.newsId).intValue(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : null;
    }

	/**
	 * A one-shot broadcast carrying the same delete intent that refreshNotifications sends
	 * directly when it trims.
	 */
	private PendingIntent createDeleteIntent(final long ntfId) {
		log.d("delete intent from server");
		final Intent intent = NotificationActions.buildDeleteIntent(ntfId).setPackage(getPackageName());

		// Long.intValue keeps the low 32 bits, so an id of 4294967297 gives request code 1.
		return PendingIntent.getBroadcast(this, Long.valueOf(ntfId).intValue(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
	}

    /**
     * An add-to-favorite broadcast restricted to this package, carrying the news id; being
     * one-shot, it fires at most once.
     */
    private PendingIntent createFavoriteIntent(final long ntfId) {
        final Intent intent = new Intent()
                .setAction("ru.pelraro.mailnews.notification.ACTION_ADD_TO_FAVORITE").setPackage(getPackageName())
                .putExtra("ru.pelraro.mailnews.extra.ID",	ntfId);

        return PendingIntent.getBroadcast(this, Long.valueOf(ntfId).intValue(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shares "title url", or just the URL when the title is empty, through a system chooser.
     */
    private PendingIntent createShareIntent(ArticleBean article) {
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, TextUtils.isEmpty(article.getTitle()) ? article.getExtURL() : article.getTitle() + " " + article.getExtURL());
		final Intent chooserIntent = Intent.createChooser(shareIntent, getString(R.string.share_link));

		// Two labeled intents add in-app entries to the chooser. One goes to the app's own sharing
		// action with type 1 and the news id; the other opens the URL through the browser action.
		Intent sharingIntentMM = new Intent("ru.pelraro.mailnews.SharingMM");
		sharingIntentMM.putExtra("type", 1);
		sharingIntentMM.putExtra("id", article.getNewsId());
		LabeledIntent labeledIntent = new LabeledIntent(sharingIntentMM, getPackageName(), R.string.share_mm, R.drawable.ic_mm_withpadding);

		Intent sharingIntentBrowser = new Intent("ru.pelraro.mailnews.SharingMM.browser");
		sharingIntentBrowser.putExtra("url", article.getExtURL());

		LabeledIntent labeledIntentBrowser = new LabeledIntent(sharingIntentBrowser, getPackageName(), R.string.share_browser, R.drawable.ic_browser_withpadding);
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new LabeledIntent[] {labeledIntent, labeledIntentBrowser});
		// An activity PendingIntent keyed by the news id, updated in place when the same article
		// is shown again.
		return PendingIntent.getActivity(this, Long.valueOf(article.getNewsId()).intValue(), chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Downloads the article JSON and stores the article. It then parses the related stories and
     * stores each non-empty story list under its story id. Returns 1 on success and
     * Integer.MIN_VALUE on any failure other than an Error, which is rethrown.
     */
    public static int saveArticle(long newsId) throws Throwable {
        int ret = 1;
        try {
            String data = Informer.getInstance().requestArticle(newsId);
            JSONObject jsonObject = new JSONObject(data);
            ArticleBean article = new ArticleBean(newsId, jsonObject);
            DatabaseManagerBase.getInstance().addArticle(article);
            // parseArticle fills in the stories that the loop below reads.
            ContentParser.getInstance().parseArticle(jsonObject, article);
            if (article.getStories() != null) {
                for (ArticleBean.RelatedStory item : article.getStories()) {
                    List<NewsBloc> storyList = new ArrayList<NewsBloc>();
                    for (RelatedNews tmpArticle : item.storyArticles) {
                        // Related items that are full ArticleBeans use NewsBloc's ArticleBean
                        // constructor; the others use the RelatedNews one.
                        storyList.add(tmpArticle instanceof ArticleBean ? new NewsBloc((ArticleBean) tmpArticle) : new NewsBloc(tmpArticle));
                    }
                    if (!storyList.isEmpty()) {
                        DatabaseManagerBase.getInstance().addStoryMain(storyList, item.storyInfo.getId());
                    }
                }
            }
        } catch (Throwable e) {
            log.d("articleErr id = " + String.valueOf(newsId), e);
            e.printStackTrace();

            // Error here is java.lang.Error, since this file imports no other Error type.
            if (e instanceof Error) {
                throw e;
            } else {
                ret = Integer.MIN_VALUE;
            }

        }

        return ret;
    }
}
