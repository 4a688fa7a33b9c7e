package ru.pelraro.mailnews.arch.jobdispatcher

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.text.Html

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.di.JobComponent
import ru.pelraro.mailnews.arch.di.modules.JobServiceModule
import ru.pelraro.mailnews.arch.di.modules.NotificationsModule
import ru.pelraro.mailnews.arch.domain.RxInteractor
import ru.pelraro.mailnews.arch.deprecated.PrefManagerBase
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews
import ru.pelraro.mailnews.arch.helpers.NotificationsHelper
import ru.pelraro.mailnews.arch.media.MediaService
import ru.pelraro.mailnews.arch.models.MobsNotification
import ru.pelraro.mailnews.arch.models.StatefullMobsNotification

class MobsNotificationJobService : JobService() {

    @Inject
    lateinit var helper: NotificationsHelper
    @Inject
    lateinit var mediaService: MediaService
    @Inject
    lateinit var rxInteractor: RxInteractor<MobsNotification, StatefullMobsNotification>

    private val compositeDisposable = CompositeDisposable()

    private lateinit var job: JobParameters

    companion object

    /**
     * The component must inject before mediaService.initialize() runs, since the injected fields
     * are lateinit.
     */
    override fun onCreate() {
        JobComponent.builder()
                .appComponent((application as MailNewsApplication).appComponent)
                .notificationsModule(NotificationsModule())
                .jobServiceModule(JobServiceModule(this))
                .build()
                .inject(this)
        super.onCreate()
        mediaService.initialize()
    }

    /**
     * A failing helper.update is only logged, so the list is still returned and written to prefs.
     */
    private fun saveNotifications(notifications: List<NotificationNews>): List<NotificationNews> {
        try {
            helper.update(notifications)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return notifications
    }

    private fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
        // The false argument asks that the job not be rescheduled after an error.
        jobFinished(job, false)
    }

    private fun handleNotification(notification: StatefullMobsNotification?) {
        storeNotification(notification!!)
        jobFinished(job, false)
    }

    /**
     * Already-read notifications are neither stored nor broadcast.
     */
    private fun storeNotification(notification: StatefullMobsNotification) {
        if (notification.read) {
            return
        }
        val newsNotification = NotificationNews()
        val receivedTimeMillis = System.currentTimeMillis()

        newsNotification.setNewsId(notification.notification.id)
        newsNotification.setIcon(notification.notification.icon)
        newsNotification.setTitle(Html.fromHtml(notification.notification.title).toString())
        newsNotification.setRubricTitle(notification.notification.rubricTitle)
        newsNotification.setReceivedTime(receivedTimeMillis)
        // The incoming date is in seconds and the stored one in milliseconds, e.g. 1,500,000,000 s
        // becomes 1,500,000,000,000 ms.
        newsNotification.setDate(notification.notification.date.toLong() * 1000)

        val prefs = PrefManagerBase.getInstanceBase()
        val notifications = ArrayList<NotificationNews>(prefs.getNotifications())
        notifications.add(newsNotification)

        // Keep only the last day's notifications, one per news item
        val dayAgo = System.currentTimeMillis() - 86400000

        prefs.setNotifications(saveNotifications(notifications.filter { n -> n.timestamp >= dayAgo }
                .distinctBy { it.newsId }))
        // The sync send runs the receivers before this method returns.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcastSync(Intent("ru.pelraro.contentapps.engine.activity.PUSHES_UPDATED"))
    }

    override fun a(job: JobParameters?): Boolean {
        // A null job or missing extras ends here without touching the notification store.
        val bundle = job?.extras ?: return false
        this.job = job // To be able to access from handleError
        val notification = MobsNotification(
                bundle.getLong("ru.pelraro.mailnews.arch.jobdispatcher.args.ID"),
                bundle.getString("ru.pelraro.mailnews.arch.jobdispatcher.args.ICON"),
                bundle.getString("ru.pelraro.mailnews.arch.jobdispatcher.args.TITLE") ?: "",
                bundle.getString("ru.pelraro.mailnews.arch.jobdispatcher.args.RUBRIC_NAME"),
                bundle.getLong("ru.pelraro.mailnews.arch.jobdispatcher.args.DATE"))
        // Both callbacks call jobFinished themselves, so completion is reported only after the
        // result arrives.
        compositeDisposable.a(
                rxInteractor.execute(listOf(notification))
                        .b(Schedulers.b())
                        .a(Schedulers.b())
                        .a({ handleNotification(it) }, { handleError(it) }))
        return true
    }

    override fun b(job: JobParameters?): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.c()
    }
}
