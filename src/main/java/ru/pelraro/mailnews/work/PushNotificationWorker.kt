/*
 * Shows a news push as a system notification. doWork unpacks the WorkManager input into
 * notification data. Then, on the IO dispatcher, it records a show analytics event, fetches the
 * large image if there is one, and builds a notification whose tap opens the news viewer on top of
 * its parent stack. Each news item is posted under an id taken from its own id, and on Android N
 * and above a shared group summary bundles these notifications. Image errors are only logged, and
 * the worker returns success once posting finishes.
 */
package ru.pelraro.mailnews.work

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics2.ActionType
import analytics2.ElementType
import analytics2.GalleryCloseAnalytics
import analytics2.OpenFrom
import logging.LoggerRegistry
import app.notifications.NewsNotifications
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.data.model.NewsData
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity
import java.util.concurrent.TimeUnit

class PushNotificationWorker constructor(
        appContext: Context,
        private val params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val notificationHelper by inject<NewsNotifications>()
    private val analyticsTracker by inject<GalleryCloseAnalytics>()

    override suspend fun doWork(): Result {
        // Missing numbers fall back to defaults: the id and sent time become 0, and the news date
        // becomes -1, which later skips setWhen. Missing text becomes an empty string.
        val notifData = params.inputData.run {
            val sentTime = getLong(ARG_SENT_TIME, 0)
            val openLink = getString(ARG_OPEN_LINK)

            // A pushed item carries no page address or source: both stay empty.
            NewsNotifications.NewsNotificationData(
                    getString(ARG_RUBRIC_TITLE),
                    sentTime,
                    NewsData(
                            getLong(ARG_ID, 0),
                            getString(ARG_TEXT) ?: "",
                            "",
                            getString(ARG_IMAGE_URL),
                            getString(ARG_IMAGE_URL),
                            "",
                            getLong(ARG_DATE, -1),
                    ),
                    openLink
            )
        }

        withContext(Dispatchers.IO) {
            // trackEvent is called before the image load and the posting, so the show event goes
            // out even if those later steps throw.
            analyticsTracker.trackEvent(ActionType.SHOW.value,
                    ElementType.PUSH_NOTIFICATION.toParam(),
                    kotlin.Pair("sent_time", notifData.sentTime.toString()),
                    kotlin.Pair("news_id", notifData.newsData.id.toString()),
                    kotlin.Pair("gaid", analyticsTracker.source.getGaid())
            )

            val newsData = notifData.newsData
            // Glide's submit().get() blocks the thread until the bitmap arrives, which is why this
            // runs in the IO context. Any load error is logged and turns into a null bitmap, so
            // the push is still shown, just without a large icon.
            val bitmap: Bitmap? = if (newsData.imageLargeUrl != null) {
                runCatching {
                    Glide.with(notificationHelper.context)
                            .asBitmap()
                            .load(newsData.imageLargeUrl)
                            .centerCrop()
                            .submit()
                            .get()
                }.onFailure { e ->
                    LoggerRegistry.loggers?.forEach { it.error(NOTIF_TAG, "Error loading image for notification", e) }
                }.getOrNull()
            } else {
                null
            }

            // The same built title serves both the collapsed view and the expanded BigTextStyle
            // header, and the news title is the body text in both.
            val notifBuilder = notificationHelper.createBuilder(CHANNEL_ID)
                    .setContentTitle(notificationHelper.buildTitle(notifData))
                    .setContentText(newsData.title)
                    .setStyle(NotificationCompat.BigTextStyle()
                            .setBigContentTitle(notificationHelper.buildTitle(notifData))
                            .bigText(newsData.title))
                    .setSmallIcon(R.drawable.ic_push_small)

            val intent = NewsViewerActivity.Companion.createIntent(
                    notificationHelper.context,
                    newsData,
                    OpenFrom.PUSH,
                    notifData.sentTime,
                    notifData.openPushAnalyticLink
            )
            // FLAG_IMMUTABLE exists only from Android M, so older versions get no flags; recent
            // targets must state mutability explicitly.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            // The request code is the news id cut to Int, so each news item gets its own
            // PendingIntent. Long.toInt keeps the low 32 bits: for example, 4294967338 becomes 42,
            // so ids that differ only above 32 bits share a code and a notification slot.
            val pendingIntent = TaskStackBuilder.create(notificationHelper.context)
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(newsData.id.toInt(), flags)

            // GROUP_ALERT_CHILDREN makes the child notification alert while the group summary
            // stays silent, and auto-cancel dismisses the notification when it is tapped.
            notifBuilder.setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setGroup(GROUP_KEY)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                    .setColor(ContextCompat.getColor(notificationHelper.context, R.color.mail_ru_main_blue))

            // Date of the news is given in seconds, -1 means it is unknown
            if (newsData.dateSeconds != -1L) {
                // For example, a date of 1000 seconds becomes 1,000,000 ms; with no date, the
                // builder keeps its default time.
                notifBuilder.setWhen(TimeUnit.SECONDS.toMillis(newsData.dateSeconds))
            }
            if (bitmap != null) {
                notifBuilder.setLargeIcon(bitmap)
            }
            // Posting under the news id means a repeated push for the same item replaces its
            // earlier notification instead of adding another one.
            notificationHelper.notifyCompat(newsData.id.toInt(), notifBuilder.build())

            // Group summary notification, bundles news pushes on Android N and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The summary uses a fixed id, so every push re-posts one summary in place. It
                // shares GROUP_KEY and the channel with the children so that the system bundles
                // them.
                val summary = notificationHelper.createBuilder(CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_push_small)
                        .setStyle(NotificationCompat.InboxStyle()
                                .setBigContentTitle(notificationHelper.context.getString(R.string.app_name))
                                .setSummaryText(notificationHelper.context.getString(R.string.notif_summary)))
                        .setAutoCancel(true)
                        .setGroupSummary(true)
                        .setGroup(GROUP_KEY)
                        .build()
                notificationHelper.notifyCompat(SUMMARY_NOTIFICATION_ID, summary)
            }
        }

        // Success is returned whether or not the image loaded.
        return Result.success()
    }

    companion object {
        private const val NOTIF_TAG = "NewsNotifHelper"
        private const val CHANNEL_ID = "ru-mail-mailnews-notifications-channel"
        private const val GROUP_KEY = "ru-mail-mailnews-group"
        private const val SUMMARY_NOTIFICATION_ID = -1984

        private const val ARG_ID = "arg_id"
        private const val ARG_TEXT = "arg_text"
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val ARG_DATE = "arg_date"
        private const val ARG_RUBRIC_TITLE = "arg_rubric_title"
        private const val ARG_SENT_TIME = "sent_time"
        private const val ARG_OPEN_LINK = "arg_open_link"
    }
}
