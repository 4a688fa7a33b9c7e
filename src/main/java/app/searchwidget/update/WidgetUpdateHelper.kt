/*
 * Refreshes two surfaces from the same widget data: a notification and the home-screen app
 * widgets. loadWidgetData loads the widget data on the IO dispatcher while, depending on
 * preference flags, one or two providers load external view data at the same time; it then pushes
 * the notification and renders the widgets when each is enabled. updateWidgets either hands off to
 * the WidgetHolder component's updateScreen, when external home-screen content is expected but
 * absent, or renders straight from repository data. Each path nulls out sections according to its
 * own preference flags before the views are built.
 */
package app.searchwidget.update

import analytics.WidgetAnalyticsHandler
import app.widget7.SearchRepository
import app.widget7.WidgetPrefs
import app.widget5.ExternalViewData
import app.widget5.ExternalViewProvider
import app.widget5.ExternalWidgetState
import app.widget5.WidgetHolder
import app.widget2.WidgetPendingIntents
import app.widget2.WidgetValueFormatter
import app.widget.HomescreenWidgetViewState
import app.widget.HomescreenWidgetViewState.HomescreenWeatherViewState
import app.widget.WidgetDependencies
import widget4.WidgetData
import interactor.WidgetDataInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import widget3.WidgetManager
import widget3.WidgetUpdater
import ru.pelraro.mailnews.R
import ru.pelraro.search.searchwidget.ui.widget.HomescreenRemoteViews
import ru.pelraro.search.searchwidget.ui.widget.SearchWidgetNotificationView
import widget.WidgetNotificationChannel

/**
 * The two external providers are nullable; when one is null, its external view data is never
 * loaded, and the notification gets no refresh intent if intentFactory is null.
 */
class WidgetUpdateHelper(

    internal val repository: SearchRepository,

    private val widgetViewsFactory: WidgetDependencies,

    private val widgetNotificationHelper: WidgetNotificationChannel,

    private val intentFactory: ExternalViewProvider?,

    private val widgetStateProvider: ExternalWidgetState?,

    internal val widgetConfigRepository: WidgetPrefs,

    internal val analyticsHandler: WidgetAnalyticsHandler,

    internal val widgetDataInteractor: WidgetDataInteractor,

    homeScreenWidgetManager: WidgetManager,

    private val widgetIntentHelper: WidgetPendingIntents
) : WidgetUpdater(homeScreenWidgetManager) {

    override fun updateWidgets(appWidgetIds: IntArray?) {
        val externalViewData = widgetStateProvider?.getViewData()

        // A null widgetStateProvider also leaves externalViewData null, so with widgets installed
        // and the home-screen external flag on, the code takes the handoff branch rather than
        // rendering.
        val shouldWaitForContent = widgetConfigRepository.hasInstalledWidgets() &&
            widgetConfigRepository.isHomescreenExternalAvailable() &&
            externalViewData == null

        if (shouldWaitForContent) {
            // The check runs before the component is dereferenced with !!, so an uninitialised
            // holder fails here with this message.
            require(WidgetHolder.isInitialized) {
                "init() must be called from Application.onCreate() before using the widget"
            }
            WidgetHolder.component!!.english().updateScreen()
        } else {
            // A null appWidgetIds is passed through, and renderWidget then updates every id the
            // widget manager reports.
            renderWidget(this, repository.widgetData(), externalViewData, appWidgetIds)
        }
    }

    /**
     * Builds a fresh WidgetData for the notification; for example, with the weather flag on and
     * the currencies flag off, the notification gets the weather data and null currencies.
     */
    private fun pushWidgetUpdate(
        widgetData: WidgetData,
        externalViewData: ExternalViewData?
    ) {
        val weatherData = if (widgetConfigRepository.isNotifWeatherShown) {
            widgetData.weatherData
        } else {
            null
        }

        val currenciesData = if (widgetConfigRepository.isNotifCurrenciesShown) {
            widgetData.currenciesData
        } else {
            null
        }

        val newWidgetData = WidgetData(weatherData, currenciesData)

        val updateIntent = this.intentFactory?.getPendingIntent(
            widgetIntentHelper.refreshRequestCode
        )

        val notification = SearchWidgetNotificationView(
            widgetViewsFactory.context,
            widgetViewsFactory.widgetDataSource.buildWidgetData(newWidgetData),
            widgetViewsFactory.widgetIntentHelper,
            externalViewData,
            updateIntent
        )
        widgetNotificationHelper.showNotification(notification)
    }

    /**
     * Re-pushes the notification from repository data with no external view data.
     */
    override fun cancelUpdates() {
        pushWidgetUpdate(repository.widgetData(), null)
    }

    /**
     * Any pending refresh request is handled before loading, so refreshScreen runs at most once
     * per pending flag.
     */
    override suspend fun loadWidgetData(): kotlin.Unit = coroutineScope {
        // A pending refresh request is handled once, then cleared
        if (widgetConfigRepository.screenRefreshPending) {
            WidgetHolder.component!!.english().refreshScreen()
            widgetConfigRepository.screenRefreshPending = false
        }

        // The nested coroutineScope gives LoadDataWorker a scope on the IO dispatcher, and this
        // await does not return until every child that scope starts has finished.
        val widgetDataDeferred = async {
            withContext(Dispatchers.IO) {
                coroutineScope {
                    LoadDataWorker(this@WidgetUpdateHelper).loadData(this)
                }
            }
        }

        // These async blocks start at once, so the external loads run alongside the data load and
        // are awaited only by the surface that uses them.
        val notificationViewDeferred = if (widgetConfigRepository.isExternalAvailable() &&
            intentFactory != null
        ) {
            async { intentFactory.loadViewData() }
        } else {
            null
        }
        val externalViewDeferred = if (widgetConfigRepository.isHomescreenExternalAvailable() &&
            widgetStateProvider != null
        ) {
            async { widgetStateProvider.loadViewData() }
        } else {
            null
        }

        // If a surface is disabled, its deferred is never awaited, but the enclosing
        // coroutineScope still waits for it to finish before returning, and a failure in any child
        // fails the whole call.
        val widgetData = widgetDataDeferred.await()
        if (widgetConfigRepository.isWidgetShown()) {
            val externalViewData = notificationViewDeferred?.await()
            pushWidgetUpdate(widgetData, externalViewData)
        }
        if (widgetConfigRepository.hasInstalledWidgets()) {
            val externalViewData = externalViewDeferred?.await()
            renderWidget(this@WidgetUpdateHelper, widgetData, externalViewData)
        }
        kotlin.Unit
    }

    companion object {

        /**
         * Lives in the companion and takes the helper explicitly, so it reads the helper's
         * internal fields and widgetHelper from outside an instance.
         */
        fun renderWidget(
            helper: WidgetUpdateHelper,
            widgetData: WidgetData?,
            externalViewData: ExternalViewData?,
            appWidgetIds: IntArray? = null,
            partiallyUpdate: Boolean = true
        ) {
            // A null widgetData still produces remote views, only with a null state.
            val homescreenWidgetStateData = if (widgetData != null) {
                // Weather data is always kept on the home screen; only currencies depend on the
                // home-screen flag.
                val homeScreenWidgetData = WidgetData(
                    widgetData.weatherData,
                    if (helper.widgetConfigRepository.isHomescreenCurrenciesShown) {
                        widgetData.currenciesData
                    } else {
                        null
                    }
                )

                val data = with(helper.widgetViewsFactory) {
                    val widgetDataState = this.widgetDataSource.buildWidgetData(homeScreenWidgetData)

                    val weatherData = homeScreenWidgetData.weatherData?.let { weatherData ->
                        val formatter = this.widgetDataSource.payload as WidgetValueFormatter
                        val weatherIcon = formatter.resolveIconResource(
                            weatherData.image
                        )

                        val isExternalContentExists =
                            (this.widgetDataSource.extra as WidgetPrefs).isHomescreenExternalAvailable()

                        // Background colour follows the weather icon; corners are fully rounded without external content
                        val backgroundRes = when {
                            // The default-icon check comes first, so an icon that equals the
                            // default and also appears in weatherIconResIds gets red; an icon in
                            // the set gets green, and any other icon gets blue.
                            weatherIcon == formatter.defaultIconRes -> {
                                if (isExternalContentExists) {
                                    R.drawable.searchwidget_background_widget_top_red
                                } else {
                                    R.drawable.searchwidget_background_widget_top_red_full_rounded
                                }
                            }
                            weatherIcon in formatter.weatherIconResIds -> {
                                if (isExternalContentExists) {
                                    R.drawable.searchwidget_background_widget_top_green
                                } else {
                                    R.drawable.searchwidget_background_widget_top_green_full_rounded
                                }
                            }
                            else -> {
                                if (isExternalContentExists) {
                                    R.drawable.searchwidget_background_widget_top_blue
                                } else {
                                    R.drawable.searchwidget_background_widget_top_blue_full_rounded
                                }
                            }
                        }

                        // Null weather data skips this block, so the view state has a null weather
                        // section.
                        HomescreenWeatherViewState(weatherData.description, backgroundRes)
                    }

                    HomescreenWidgetViewState(
                        widgetDataState,
                        weatherData
                    )
                }

                data
            } else {
                null
            }

            val remoteViews = HomescreenRemoteViews(
                helper.widgetViewsFactory.context,
                homescreenWidgetStateData,
                helper.widgetViewsFactory.widgetIntentHelper,
                externalViewData
            )

            helper.widgetHelper.let {
                // Explicit ids limit the update; otherwise every id from getWidgetIds is updated.
                val appWidgetIdsToUpdate = appWidgetIds ?: it.getWidgetIds()

                // Under Android's AppWidgetManager, a partial update merges these views into the
                // ones already shown, while updateAppWidget replaces them entirely.
                if (partiallyUpdate) {
                    it.appWidgetManager.partiallyUpdateAppWidget(appWidgetIdsToUpdate, remoteViews)
                } else {
                    it.appWidgetManager.updateAppWidget(appWidgetIdsToUpdate, remoteViews)
                }
            }
        }
    }
}
