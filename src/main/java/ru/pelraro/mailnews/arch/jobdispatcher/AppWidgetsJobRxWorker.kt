/*
 * Refreshes one home-screen widget in the background from the widget type and id passed in as work
 * input. It first checks the input, then picks an updater by type and builds a loader and a
 * view-model provider from the application component. Its reactive chain creates a view model,
 * loads the widget, and pushes the result through the updater. Any error inside that chain asks
 * WorkManager to retry.
 */
package ru.pelraro.mailnews.arch.jobdispatcher

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Flowable
import io.reactivex.Single
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.models.AppWidget
import ru.pelraro.mailnews.arch.models.AppWidgetType
import ru.pelraro.mailnews.arch.models.ResizableWidget
import ru.pelraro.mailnews.arch.repository.AppWidgetLoader
import ru.pelraro.mailnews.arch.repository.RubricFetcher
import ru.pelraro.mailnews.arch.interactors.WidgetViewModelProvider
import ru.pelraro.mailnews.arch.ui.appwidgets.AppWidgetUpdater
import ru.pelraro.mailnews.arch.ui.appwidgets.WidgetUpdater

class AppWidgetsJobRxWorker(appContext: Context, parameters: WorkerParameters): RxWorker(appContext, parameters) {
    override fun createWork(): Single<Result> {
        val component = (applicationContext as MailNewsApplication).component
        // The component is set up before any of its services are read below.
        component.initializer().initialize()
        val widgetType = inputData.getString("ru.pelraro.mailnews.extras.WIDGET_TYPE")
        // A missing type ends the work as failed, without a retry.
        widgetType ?: return Single.just(Result.failure())

        // The string must match the name of an AppWidgetType constant exactly. This call runs
        // outside the reactive chain, so its error is not turned into a retry.
        val type = AppWidgetType.valueOf(widgetType)

        val appWidgetId = inputData.getInt("ru.pelraro.mailnews.extra.ID", -1)

        // A missing id falls back to -1 and ends here as a failure.
        if (appWidgetId < 0) {
            return Single.just(Result.failure())
        }

        val appWidgetManager: AppWidgetManager = component.appWidgetManager
        val packageName = component.providesPackageName()

        // BIG widgets use AppWidgetUpdater and every other type uses WidgetUpdater. Both take the
        // same three arguments.
        val widgetUpdater = if (type == AppWidgetType.BIG) {
            AppWidgetUpdater(applicationContext, appWidgetManager, packageName)
        } else {
            WidgetUpdater(applicationContext, appWidgetManager, packageName)
        }


        val appWidgetLoader: AppWidgetLoader = AppWidgetLoader(component.repository,
                component.preferencesService,
                component.databaseService)

        val rubricFetcher = RubricFetcher.create(component)
        val widgetViewModelProvider = WidgetViewModelProvider(rubricFetcher,
                component.databaseService,
                component.preferencesService,
                component.repository)


        // The view model is always built for type BIG, whatever the requested type is.
        return Flowable.fromCallable {
            widgetViewModelProvider.createViewModel(AppWidget.builder()
                    .type(AppWidgetType.BIG)
                    .id(appWidgetId)
                    .cachedOnly(false)
                    .build())
        }
                .flatMap {
                    // The lambda ignores the upstream value. This step runs only after
                    // createViewModel has returned without throwing.
                    Flowable.fromCallable<ResizableWidget> {
                        val appWidget = AppWidget.builder()
                                .id(appWidgetId)
                                .cachedOnly(false)
                                .type(type)
                                .build()

                        appWidgetLoader.load(appWidget)
                    }
                }
                .firstOrError()
                .map {
                    widgetUpdater.update(listOf(it))

                    Result.success()
                }
                .onErrorReturn {
                    it.printStackTrace()

                    Result.retry()
                }
    }

}
