/*
 * Loads the main page's hot news, prefetches each item's picture through Glide, stores the list as
 * JSON in the widget cache and resets its selected index. It also builds and posts the search
 * notification, and starts or cancels periodic update work depending on which notification widgets
 * are switched on. `updateWidgets` hands this instance to `UpdateWidgetAction`, which reads the
 * settings, repositories, helpers and channels held in these constructor properties.
 */
package app.news.widget

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.city.CitySelectViewModel
import app.newssearch.MailRunWidgetChannel
import app.newssearch.NotificationWidgetChannel
import app.informers.InformersClient as InformerRepository
import app.repository.NewsRepository
import analytics2.WidgetClickAnalytics
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.serialization.encodeToString
import mainpage.MainPageState
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.data.model.NewsData
import app.widget5.WidgetHolder as SearchWidgetComponentHolder

class AlvoTecInteractor(
    val context: Context,
    val ratesSource: NewsRepository,
    val cache: WidgetNewsCache,
    val weatherRepository: InformerRepository,
    val locationProvider: CitySelectViewModel,
    val widgetSettings: WidgetSettings,
    val workScheduler: WidgetUpdateScheduler,
    val widgetHelper: WidgetComponents,
    val notifier: NotificationWidgetChannel,
    val notificationSender: MailRunWidgetChannel,
    val analytics: WidgetClickAnalytics
) {

    suspend fun inflateAlvoTec(): NewsData? {

        // Any page state other than `MainPageState.Main` makes this cast throw
        // `ClassCastException`, and nothing is cached.
        val result = (ratesSource.rubricsApiService.getMainPage() as MainPageState.Main).hotNews

        // Warm up the image cache for every news item that has a picture
        for (news in result) {
            // Images load one after another, and each call waits for its bitmap. The bitmap is
            // dropped, and a failed load returns null, so one bad URL does not stop the list from
            // being cached.
            news.imageUrl?.let {
                loadImage(
                    context = context,
                    url = it
                )
            }
        }

        // Store the fetched list so the widget can show it later
        val editor = cache.prefs.edit()
        // Each call replaces the whole stored list under this key, and `apply` writes it in the
        // background.
        editor.putString(
            "key_cached_widget_news_list",
            cache.serializer.json.encodeToString(result)
        )
        editor.apply()
        // The selection restarts at the first item, the same item this method returns. An empty
        // list returns null.
        cache.setSelectedIndex(0)

        return result.firstOrNull()
    }

    /** Redraws the shown notification widgets (UpdateWidgetAction) and logs their show events. */
    suspend fun updateWidgets() = UpdateWidgetAction(this).update()

    /**
     * Schedules the periodic work with the configured period, then nests the search-bar views
     * inside the notification layout's `searchFieldContainer` before posting it.
     */
    fun updateSearchWidget() {
        workScheduler.schedulePeriodicUpdate(widgetSettings.getWidgetUpdatePeriodMinutes())

        val views = RemoteViews(widgetHelper.context.packageName, R.layout.news_search_notification)

        // The `!!` throws `NullPointerException` if the holder's component has not been set yet.
        val searchBar = SearchWidgetComponentHolder.component!!.searchWidgetHelper
        val searchBarViews = RemoteViews(searchBar.context.packageName, R.layout.searchwidget_widget_search_bar)
        searchBarViews.setOnClickPendingIntent(
            R.id.search_field,
            searchBar.widgetIntentHelper.createSearchIntent(true)
        )
        searchBarViews.setTextViewText(
            R.id.searchText,
            searchBar.getLocalizedContext().resources.getString(R.string.searchwidget_search_in_internet)
        )
        searchBarViews.setTextViewText(
            R.id.goButton,
            searchBar.getLocalizedContext().resources.getString(R.string.searchwidget_search)
        )

        views.addView(R.id.searchFieldContainer, searchBarViews)
        views.setOnClickPendingIntent(R.id.widgetSettings, widgetHelper.intentFactory.createSettingsIntent())

        notificationSender.showNotification(views)
    }


    /**
     * With a `widget_image_size` of 96 px, every picture becomes a 96×96 bitmap. It is
     * center-cropped first, so the corner radius rounds the final square. `RESOURCE` caches this
     * transformed result on disk.
     */
    fun buildImageRequest(context: Context, url: String): RequestBuilder<Bitmap> {
        val builder = Glide.with(context)
            .asBitmap()
            .load(url)

        val dim = context.resources
            .getDimensionPixelSize(R.dimen.widget_image_size)

        return builder.override(dim, dim)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    context.resources
                        .getDimensionPixelSize(R.dimen.list_item_image_corner_radius)
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }

    // Loads the image synchronously; any failure yields null
    suspend fun loadImage(context: Context, url: String): Bitmap? {
        // `get()` blocks the current thread until Glide finishes. `runCatching` turns any thrown
        // exception into null.
        return runCatching {
            buildImageRequest(context, url)
                .submit()
                .get()
        }.getOrNull()
    }

    /**
     * Only cancels: when neither notification widget is shown, all work tagged with this tag is
     * removed. Otherwise nothing happens.
     */
    fun scheduleUpdate() {
        if (!widgetSettings.isNewsNotifWidgetShown() && !widgetSettings.isSearchNotifWidgetShown()) {
            workScheduler.workManager.cancelAllWorkByTag("news_widget_update_work_tag")
        }
    }

    /**
     * If both widgets are shown, `schedulePeriodicUpdate` runs twice, because `updateSearchWidget`
     * schedules too.
     */
    fun update() {
        if (widgetSettings.isNewsNotifWidgetShown()) {
            workScheduler.schedulePeriodicUpdate(widgetSettings.getWidgetUpdatePeriodMinutes())
        }

        if (widgetSettings.isSearchNotifWidgetShown()) {
            updateSearchWidget()
        }
    }

}
