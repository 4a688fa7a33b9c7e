/*
 * Home-screen widget provider that routes three custom broadcast actions as well as the standard
 * update and delete callbacks. Updates build an AppWidgetLoader from the application's component,
 * load every requested id as a BIG widget from cache only, and hand the resulting list to
 * AppWidgetUpdater. The update-by-id action funnels into the same onUpdate path with a single id.
 * A template click opens an article through a task stack, a user refresh delegates to
 * AppWidgetRefresher, and deletion removes stored widget data and cancels the refresh for each id.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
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
import ru.pelraro.util.log.Log
import ru.pelraro.util.log.LogTag

@LogTag(logTag = "MailnewsResizableWidget")
open class MailnewsResizableWidget : AppWidgetProvider() {

  companion object {
    private val LOG = Log.getLog(MailnewsResizableWidget::class.java)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // A null context or intent skips the custom routing and goes straight to the base class.
    if (context == null || intent == null) {
      super.onReceive(context, intent)
      return
    }
    // Unmatched actions, including the system update and delete broadcasts, fall through to super,
    // which dispatches them to onUpdate and onDeleted.
    when (intent.action) {
      "ru.pelraro.appwidget.action.USER_REFRESHED" -> {
        refreshBigWidget(context, intent)
      }
      "ru.pelraro.appwidgets.action.UPDATE_BY_ID" -> {
        updateWidgetById(context, intent)
      }
      "ru.pelraro.appwidget.action.TEMPLATE" -> {
        openArticleFromTemplate(context, intent)
      }
      else -> {
        super.onReceive(context, intent)
      }
    }
  }

  override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
    // Проверяем, что есть хоть один виджет
    if (context == null || appWidgetManager == null || appWidgetIds == null || appWidgetIds.isEmpty()) {
      return
    }
    val appComponent = (context.applicationContext as MailNewsApplication).component
    val packageName = appComponent.providesPackageName()
    val updater = AppWidgetUpdater(context, appWidgetManager, packageName)
    val loader = AppWidgetLoader(appComponent.repository,
                                 appComponent.preferencesService,
                                 appComponent.databaseService)
    // runBlocking waits on the IO job, so onUpdate returns only after every widget has been loaded
    // and handed to the updater.
    runBlocking {
      val job = GlobalScope.launch(Dispatchers.IO) {
        // Ids map in order to loaded widgets, e.g. ids [5, 9] give two load calls and then one
        // update call with both results.
        updater.update(appWidgetIds.map {
          loader.load(AppWidget
                        .builder()
                        .id(it)
                        .type(AppWidgetType.BIG)
                        .cachedOnly(true)
                        .build())
        })
      }
      job.join()
    }
  }

  private fun updateWidgetById(context: Context, intent: Intent) {
    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    // A missing id extra yields INVALID_APPWIDGET_ID, and the broadcast is then ignored.
    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
    val appWidgetManager = AppWidgetManager.getInstance(context)
    onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
  }

  private fun openArticleFromTemplate(context: Context, intent: Intent) {
    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
    val requestAction = intent.getStringExtra("ru.pelraro.mailnews.extras.ACTION")
    // Only the USER_OPEN_NEWS request opens anything; the intent must carry an ARTICLE_FACE
    // bundle, and the article opens with its parent activities stacked beneath it.
    if ("ru.pelraro.appwidget.action.USER_OPEN_NEWS" == requestAction) {
      TaskStackBuilder.create(context)
        .addNextIntentWithParentStack(ArticleIntents.createArticleIntent(context, ArticleFace.valueOf(intent
          .getBundleExtra("ru.pelraro.mailnews.extras.ARTICLE_FACE")!!), "4_2"))
        .startActivities()
    }
  }

  private fun refreshBigWidget(context: Context, intent: Intent) {
    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                         AppWidgetManager.INVALID_APPWIDGET_ID)
    AppWidgetRefresher(context, AppWidgetType.BIG, appWidgetId).refresh()
  }

  override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
    if (context == null || appWidgetIds == null || appWidgetIds.isEmpty()) {
      return
    }
    for (appWidgetId in appWidgetIds) {
      // Each id is deleted from the database and its scheduled BIG refresh is cancelled before
      // super runs.
      val databaseSource = (context.applicationContext as MailNewsApplication).component.databaseService
      AppWidgetDeleter(databaseSource, appWidgetId).delete()
      AppWidgetRefresher.cancel(context, appWidgetId, AppWidgetType.BIG)
    }
    super.onDeleted(context, appWidgetIds)
  }
}
