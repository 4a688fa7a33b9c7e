/*
 * Handles the news widget's broadcasts: onReceive sends five custom actions to handlers that flip
 * the article flipper, refresh, re-run onUpdate for one widget, or open an article, and passes any
 * other action to AppWidgetProvider, which dispatches update and delete events to the overrides
 * below. onUpdate takes the services from the application's component, loads each widget id as a
 * SMALL widget with cachedOnly set, and hands all results to WidgetUpdater in one call. Every path
 * treats the widgets as SMALL, and flipping always uses the 1x4 layout.
 */
package ru.pelraro.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.TaskStackBuilder
import app.resources.widget.ids.LayoutIds
import app.resources.widget.ids.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.pelraro.mailnews.arch.ArticleIntents
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.models.AppWidget
import ru.pelraro.mailnews.arch.models.AppWidgetType
import ru.pelraro.mailnews.arch.models.ArticleFace
import ru.pelraro.mailnews.arch.repository.AppWidgetLoader
import ru.pelraro.mailnews.arch.ui.appwidgets.AppWidgetRefresher
import ru.pelraro.mailnews.arch.ui.appwidgets.WidgetUpdater
import ru.pelraro.util.log.LogTag

@LogTag(logTag = "NewsAppWidgetProvider")
open class NewsAppWidgetProvider : AppWidgetProvider() {

    private fun refreshUserWidget(context: Context, intent: Intent) {
        // A missing id falls back to 0 and is still refreshed, unlike the flip handlers, which
        // skip such intents.
        AppWidgetRefresher(context, AppWidgetType.SMALL, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)).refresh()
    }

    private fun showPreviousItem(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        if (appWidgetId != -1) {
            val views = RemoteViews(context.packageName, LayoutIds.widget_layout_1x4)
            // Only a partial update is sent, so just the flipper moves back one child and the rest
            // of the widget's current views stay as they are.
            views.showPrevious(ViewIds.widget_adapter_flipper)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }

    private fun showNextItem(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        if (appWidgetId != -1) {
            val views = RemoteViews(context.packageName, LayoutIds.widget_layout_1x4)
            // Same as showPreviousItem but moves forward; -1 marks an intent with no widget id,
            // which is ignored.
            views.showNext(ViewIds.widget_adapter_flipper)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }

    private fun openNewsArticle(context: Context, intent: Intent) {
        // Intents without a widget id are dropped before any extras are read.
        if (intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return
        }

        // Only the USER_OPEN_NEWS value of the action extra opens an article; a missing bundle
        // does nothing.
        if ("ru.pelraro.appwidget.action.USER_OPEN_NEWS" == intent.getStringExtra("ru.pelraro.mailnews.extras.ACTION")) {
            val bundle = intent.getBundleExtra("ru.pelraro.mailnews.extras.ARTICLE_FACE")
            bundle?.let {
                // The parent stack is added so Back from the article goes to its parent activity
                // instead of leaving the app; "4_1" is passed through unchanged.
                val taskStackBuilder = TaskStackBuilder.create(context).addNextIntentWithParentStack(ArticleIntents.createArticleIntent(context, ArticleFace.valueOf(bundle), "4_1"))
                taskStackBuilder.startActivities()
            }
        }
    }

    private fun updateById(context: Context, intent: Intent) {
        // Reuses the full onUpdate path for a single id; a missing id becomes 0.
        onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds != null && context != null) {
            val component = (context.applicationContext as MailNewsApplication).component
            // Stored preferences for the deleted ids are removed first, then each id is refreshed
            // as a SMALL widget.
            component.preferencesService.removeWidgets(appWidgetIds)
            for (appWidgetId in appWidgetIds) {
                AppWidgetRefresher.refreshWidget(context, appWidgetId, AppWidgetType.SMALL)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            when (intent.action) {
                "ru.pelraro.widget.action.SWITCH_NEXT" -> showNextItem(context, intent)
                "ru.pelraro.widget.action.SWITCH_PREV" -> showPreviousItem(context, intent)
                "ru.pelraro.appwidget.action.USER_REFRESHED" -> refreshUserWidget(context, intent)
                "ru.pelraro.appwidgets.action.UPDATE_BY_ID" -> updateById(context, intent)
                "ru.pelraro.appwidget.action.TEMPLATE" -> openNewsArticle(context, intent)
                else -> super.onReceive(context, intent)
            }
        } else {
            // Null arguments still go to the base class rather than being dropped.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            if (appWidgetIds.isNotEmpty()) {
                val component = (context.applicationContext as MailNewsApplication).component
                val updater = WidgetUpdater(context, appWidgetManager, component.providesPackageName())
                val loader = AppWidgetLoader(component.repository, component.preferencesService, component.databaseService)
                // Loads cached widget data on the IO dispatcher and blocks until the widgets are updated
                runBlocking {
                    // runBlocking waits on join, so the calling thread stays blocked until every
                    // id is loaded and the update has run.
                    GlobalScope.launch(Dispatchers.IO) {
                        // Ids are loaded one after another, giving one result per id in the order
                        // received.
                        val widgets = appWidgetIds.map { appWidgetId ->
                            loader.load(AppWidget.builder().id(appWidgetId).type(AppWidgetType.SMALL).cachedOnly(true).build())
                        }
                        updater.update(widgets)
                    }.join()
                }
            }
        }
    }
}
