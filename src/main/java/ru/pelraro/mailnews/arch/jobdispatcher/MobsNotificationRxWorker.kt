/*
 * Handles one incoming news notification. It runs it through an interactor, keeps unread items in
 * preferences for a rolling one-day window, and tells the rest of the app that the stored list
 * changed. createWork injects the fields, rebuilds the notification from the input data, and maps
 * the interactor's first result to success. Errors and an empty result map to failure. The stored
 * list is passed to the action handler first and then saved, and the broadcast goes out last.
 */
package ru.pelraro.mailnews.arch.jobdispatcher

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.annotation.MainThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.deprecated.AppPreferences
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews
import ru.pelraro.mailnews.arch.models.MobsNotification
import ru.pelraro.mailnews.arch.models.StatefullMobsNotification
import ru.pelraro.mailnews.arch.di.ComponentFactory
import ru.pelraro.mailnews.arch.di.modules.AppModule
import ru.pelraro.mailnews.arch.di.modules.WorkerModule
import ru.pelraro.mailnews.arch.interactors.RxInteractor
import ru.pelraro.mailnews.arch.media.MediaService
import ru.pelraro.mailnews.arch.notifications.NotificationActionHandler

class MobsNotificationRxWorker(appContext: Context, parameters: WorkerParameters) : RxWorker(appContext, parameters) {
    /**
     * These three fields are set only by the inject call in createWork and must not be read before
     * it.
     */
    @Inject lateinit var rxInteractor: RxInteractor<MobsNotification, StatefullMobsNotification>
    @Inject lateinit var helper: NotificationActionHandler
    @Inject lateinit var mediaService: MediaService

    companion object {
        const val ARG_ID = "ru.pelraro.mailnews.arch.jobdispatcher.args.ID"
        const val ARG_ICON = "ru.pelraro.mailnews.arch.jobdispatcher.args.ICON"
        const val ARG_TITLE = "ru.pelraro.mailnews.arch.jobdispatcher.args.TITLE"
        const val ARG_RUBRIC_NAME = "ru.pelraro.mailnews.arch.jobdispatcher.args.RUBRIC_NAME"
        const val ARG_DATE = "ru.pelraro.mailnews.arch.jobdispatcher.args.DATE"
    }

    override fun createWork(): Single<Result> {
        val appComponent = (applicationContext as MailNewsApplication).component
        ComponentFactory.builder()
                .appComponent(appComponent)
                .appModule(AppModule())
                .workerModule(WorkerModule(this))
                .build()
                .inject(this)

        // This call needs the injected mediaService, so it must stay after inject.
        mediaService.initialize()

        // A missing id or date becomes -1 and a missing title becomes an empty string. The icon
        // and rubric name may stay null.
        val notification = MobsNotification(inputData.getLong(ARG_ID, -1),
                inputData.getString(ARG_ICON),
                inputData.getString(ARG_TITLE) ?: "",
                inputData.getString(ARG_RUBRIC_NAME),
                inputData.getLong(ARG_DATE, -1))


        // If the interactor emits nothing, firstOrError raises NoSuchElementException, which
        // onError turns into failure.
        return rxInteractor.process(arrayListOf(notification))
                .firstOrError()
                .map(this::onResult)
                .onErrorReturn(this::onError)
    }

    private fun onResult(notification: StatefullMobsNotification): Result {
        storeNotification(notification)

        return Result.success()
    }

    /**
     * сохраняет непрочитанное уведомление, оставляя только уникальные новости за последние сутки
     */
    private fun storeNotification(notification: StatefullMobsNotification) {
        // Read notifications are neither stored nor broadcast, and the work still succeeds.
        if(notification.read) {
            return
        }

        val news = NotificationNews()
        val timestamp = System.currentTimeMillis()

        news.newsId = notification.notification.id
        news.image = notification.notification.icon
        news.title = Html.fromHtml(notification.notification.title).toString()
        news.rubricName = notification.notification.rubricTitle
        // The stored time is the moment of receipt. The one-day filter below uses this value, not
        // pubDate.
        news.date = timestamp
        // The incoming date is scaled by 1000, for example 60 becomes 60000, which suggests
        // seconds turned into milliseconds.
        news.pubDate = notification.notification.date * 1000

        // хранение пушей в обычных префах
        val preferences = AppPreferences.getInstance()
        val oldNews = preferences.notificationNews

        val updatedNews = ArrayList(oldNews)
        updatedNews.add(news)


        val oneDayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        val preferences2 = AppPreferences.getInstance()


        // Entries received more than 24 hours ago are dropped. The new entry always passes, since
        // its date was taken just above.
        val filteredByDate = ArrayList(updatedNews.asSequence()
                .filter { it.date >= oneDayAgo }
                .toList())



        val visitedIds = HashSet<Long>()
        // HashSet.add returns false for an id already seen, so only the first entry per id is
        // kept. The new entry was appended last, so an older stored entry with the same id wins.
        // For example, stored ids 5 and 7 plus a new 5 give 5 and 7.
        val filterById = ArrayList(filteredByDate.asSequence()
                .filter {
                    visitedIds.add(it.newsId)
                }
                .toList())



        persistNews(filterById)



        // Saving still happens even if persistNews failed, because that method catches its own
        // exceptions.
        preferences2.saveNews(filterById)



        // sendBroadcastSync delivers to registered local receivers before it returns.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcastSync(Intent("ru.pelraro.contentapps.engine.activity.PUSHES_UPDATED"))
    }


    @MainThread
    private fun persistNews(news: List<NotificationNews>): List<NotificationNews> {
        try {
            // Any exception is printed and swallowed, so a handler failure does not fail the work.
            helper.updateNews(news)
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return news
    }

    private fun onError(e: Throwable): Result {
        e.printStackTrace()

        // Unlike the widget worker, errors here end in failure with no retry.
        return Result.failure()
    }
}
