/*
 * Refreshes home screen widgets in the background. enqueueWidgetUpdate packs a widget type name
 * and widget ids into an Intent. onHandleWork unpacks them, picks the big or small updates adapter
 * and hands it one mapped widget per id. Dependencies are injected in onCreate, which has to
 * finish before any work is handled because onHandleWork and mediaService use the injected fields.
 */
package ru.pelraro.mailnews.arch.jobdispatcher

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.JobIntentService

import javax.inject.Inject

import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.di.ServiceComponent
import ru.pelraro.mailnews.arch.di.modules.AppWidgetsModule
import ru.pelraro.mailnews.arch.domain.AppWidgetStrategy
import ru.pelraro.mailnews.arch.media.MediaService
import ru.pelraro.mailnews.arch.models.AppWidget
import ru.pelraro.mailnews.arch.models.AppWidgetType
import ru.pelraro.mailnews.arch.ui.appwidgets.AppWidgetUpdatesAdapter
import ru.pelraro.mailnews.arch.ui.appwidgets.BigAppWidgetUpdatesAdapter
import ru.pelraro.mailnews.arch.ui.appwidgets.SmallAppWidgetUpdatesAdapter

class AppWidgetsJobIntentService : JobIntentService() {

    @Inject
    lateinit var bigAppWidgetUpdatesAdapter: BigAppWidgetUpdatesAdapter
    @Inject
    lateinit var smallAppWidgetUpdatesAdapter: SmallAppWidgetUpdatesAdapter
    @Inject
    lateinit var mediaService: MediaService
    @Inject
    lateinit var strategy: AppWidgetStrategy

    companion object {
        /**
         *  Enqueues the work on Android 8 and newer and starts the service directly on older versions.
         */
        @JvmStatic
        fun enqueueWidgetUpdate(context: Context,
                                type: String,
                                ids: IntArray) {
            // From API 26 the work goes through enqueueWork under job id 1001, and older versions
            // start the service with the same two extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                JobIntentService.enqueueWork(context.applicationContext,
                        AppWidgetsJobIntentService::class.java,
                        1001,
                        Intent()
                                .putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", type)
                                .putExtra("ru.pelraro.mailnews.extras.WIDGET_IDS", ids))
            } else {
                context.startService(Intent(context.applicationContext,
                        AppWidgetsJobIntentService::class.java)
                        .putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", type)
                        .putExtra("ru.pelraro.mailnews.extras.WIDGET_IDS", ids))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection needs applicationContext to be a MailNewsApplication, otherwise the cast
        // throws, and mediaService can only be initialized once injection has completed.
        ServiceComponent.builder()
                .appComponent((applicationContext as MailNewsApplication).component)
                .appWidgetsModule(AppWidgetsModule())
                .build()
                .inject(this@AppWidgetsJobIntentService)

        super.onCreate()
        mediaService.initialize()
    }

    override fun onHandleWork(work: Intent) {
        val extras = work.extras
        // Work that arrives without extras is dropped silently.
        if (extras == null) {
            return
        }

        // The type extra has to hold an AppWidgetType constant name, or valueOf throws, and both
        // casts throw if their extra is absent or of another type.
        val rawType = extras.get("ru.pelraro.mailnews.extras.WIDGET_TYPE") as String
        val type = AppWidgetType.valueOf(rawType)
        val ids = extras.get("ru.pelraro.mailnews.extras.WIDGET_IDS") as IntArray

        // Only BIG selects the big adapter, and every other type falls back to the small one.
        val adapter: AppWidgetUpdatesAdapter = if (type == AppWidgetType.BIG) {
            bigAppWidgetUpdatesAdapter
        } else {
            smallAppWidgetUpdatesAdapter
        }

        // Ids [5, 7] with type BIG yield two uncached widgets, each passed through strategy.map,
        // and the mapped list reaches the adapter in a single update call.
        adapter.update(ids.map { id ->
            val appWidget = AppWidget.builder()
                    .id(id)
                    .type(type)
                    .cachedOnly(false)
                    .build()
            strategy.map(appWidget)
        })
    }
}
