/*
 * Handles a scheduled push notification job. a rebuilds a MobsNotification from the job extras and
 * runs it through rxInteractor on computation threads. The result is then stored as a
 * NotificationNews in AppPreferences before the job is finished. Stored notifications are pruned
 * to the last 24 hours and de-duplicated by news id, and a local broadcast tells listeners the
 * list changed. The job parameters are kept in a field so the Rx callbacks can finish the job, and
 * the pending subscription is held in compositeDisposable so onDestroy can cancel it.
 */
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
import ru.pelraro.mailnews.arch.interactors.RxInteractor
import ru.pelraro.mailnews.arch.deprecated.AppPreferences
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews
import ru.pelraro.mailnews.arch.notifications.NotificationActionHandler
import ru.pelraro.mailnews.arch.media.MediaService
import ru.pelraro.mailnews.arch.models.MobsNotification
import ru.pelraro.mailnews.arch.models.StatefullMobsNotification

class MobsNotificationJobService : JobService() {

    @Inject
    lateinit var helper: NotificationActionHandler
    @Inject
    lateinit var mediaService: MediaService
    @Inject
    lateinit var rxInteractor: RxInteractor<MobsNotification, StatefullMobsNotification>

    private val compositeDisposable = CompositeDisposable()

    private lateinit var job: JobParameters

    companion object {}

    /**
     * Injection has to complete before mediaService.initialize runs, because that call uses the
     * injected field.
     */
    override fun onCreate() {
        JobComponent.builder()
                .appComponent((application as MailNewsApplication).component)
                .notificationsModule(NotificationsModule())
                .jobServiceModule(JobServiceModule(this))
                .build()
                .inject(this)
        super.onCreate()
        mediaService.initialize()
    }

    /**
     * Passes the list to helper.updateNews without letting its failure stop the save: exceptions
     * are only printed and the same list is returned unchanged.
     */
    private fun saveNotifications(notifications: List<NotificationNews>): List<NotificationNews> {
        try {
            helper.updateNews(notifications)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return notifications
    }

    /**
     * Errors end the job the same way as success, with jobFinished(job, false).
     */
    private fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
        jobFinished(job, false)
    }

    private fun handleNotification(notification: StatefullMobsNotification?) {
        storeNotification(notification!!)
        jobFinished(job, false)
    }

    private fun storeNotification(notification: StatefullMobsNotification) {
        // Notifications that are already read are neither stored nor broadcast.
        if (notification.read) {
            return
        }
        val newsNotification = NotificationNews()
        val receivedTimeMillis = System.currentTimeMillis()

        newsNotification.setNewsId(notification.notification.id)
        newsNotification.setImage(notification.notification.icon)
        newsNotification.setTitle(Html.fromHtml(notification.notification.title).toString())
        newsNotification.setRubricName(notification.notification.rubricTitle)
        newsNotification.setDate(receivedTimeMillis)
        // The incoming date is multiplied by 1000, treating it as seconds, so 1,700 becomes
        // 1,700,000 ms.
        newsNotification.setPubDate(notification.notification.date.toLong() * 1000)

        val prefs = AppPreferences.getInstance()
        // A copy of the stored list gets the new entry appended at its end.
        val notifications = ArrayList<NotificationNews>(prefs.getNotificationNews())
        notifications.add(newsNotification)

        // Keep only the last day's notifications, one per news item
        val dayAgo = System.currentTimeMillis() - 86400000

        // Entries dated before now minus 86,400,000 ms are filtered out first. distinctBy then
        // keeps the first entry per newsId, so when a news item is already stored the older entry
        // stays and the new one is dropped.
        prefs.saveNews(saveNotifications(notifications.filter { n -> n.date >= dayAgo }
                .distinctBy { it.newsId }))
        LocalBroadcastManager.getInstance(this)
                .sendBroadcastSync(Intent("ru.pelraro.contentapps.engine.activity.PUSHES_UPDATED"))
    }

    override fun a(job: JobParameters?): Boolean {
        // A null job, or one without extras, returns false without subscribing.
        val bundle = job?.extras ?: return false
        this.job = job // To be able to access from handleError
        val notification = MobsNotification(
                bundle.getLong("ru.pelraro.mailnews.arch.jobdispatcher.args.ID"),
                bundle.getString("ru.pelraro.mailnews.arch.jobdispatcher.args.ICON"),
                bundle.getString("ru.pelraro.mailnews.arch.jobdispatcher.args.TITLE") ?: "",
                bundle.getString("ru.pelraro.mailnews.arch.jobdispatcher.args.RUBRIC_NAME"),
                bundle.getLong("ru.pelraro.mailnews.arch.jobdispatcher.args.DATE"))
        // The notification is processed as a one-element list, and handleNotification or
        // handleError calls jobFinished later from a computation thread, after this method has
        // already returned true.
        compositeDisposable.add(
                rxInteractor.process(listOf(notification))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        .subscribe({ handleNotification(it) }, { handleError(it) }))
        return true
    }

    override fun b(job: JobParameters?): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
