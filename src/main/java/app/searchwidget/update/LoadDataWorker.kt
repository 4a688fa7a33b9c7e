/*
 * Builds a WidgetData by running the weather and currency loads as parallel coroutines on the
 * caller's scope, each only when the widget config asks for it. Each load reports success or
 * failure to analytics before passing on its result or exception. Both are awaited at the end, and
 * a skipped load leaves null in its place.
 */
package app.searchwidget.update

import widget4.WidgetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadDataWorker(
    private val helper: WidgetUpdateHelper,
) {

    suspend fun loadData(scope: CoroutineScope): WidgetData {
        // Weather loads in default mode, or in custom mode only when weather is enabled there;
        // otherwise the deferred stays null.
        val weatherDeferred =
            if ((helper.widgetConfigRepository.isCustomMode() && helper.widgetConfigRepository.isWeatherEnabled()) ||
                    helper.widgetConfigRepository.isDefaultMode()) {
                scope.async {
                    runCatching {
                        helper.widgetDataInteractor.loadWeather()
                    }
                            .onSuccess {
                                // The first trackLoad argument is true for weather and false for
                                // currencies; the second says whether the load succeeded.
                                helper.analyticsHandler.trackLoad(true, true)
                            }
                            .onFailure {
                                helper.analyticsHandler.trackLoad(true, false)
                            }
                            .getOrThrow()
                }
            } else {
                null
            }

        // Because && binds tighter than ||, this reads as (custom and currencies enabled) or
        // (default and default currencies enabled).
        val needToLoadCurrencies = helper.widgetConfigRepository.isCustomMode() &&
                helper.widgetConfigRepository.isCurrenciesEnabled() || helper.widgetConfigRepository.isDefaultMode() &&
                helper.widgetConfigRepository.isDefaultCurrenciesEnabled()

        val currenciesDeferred =
            if (needToLoadCurrencies) {
                scope.async {
                    runCatching {
                        val repository = helper.repository
                        // Cached currencies are used when present; otherwise they are loaded and stored in both caches
                        repository.cache.runtimeCache.currencies2 ?: repository.dataSource.fetchCurrencies().also { currencies ->
                            val cache = repository.cache
                            cache.runtimeCache.setCurrencies(currencies)
                            cache.diskCache.setCurrencies(currencies)
                        }
                    }
                            .onSuccess {
                                helper.analyticsHandler.trackLoad(false, true)
                            }
                            .onFailure {
                                helper.analyticsHandler.trackLoad(false, false)
                            }
                            .getOrThrow()
                }
            } else {
                null
            }

        // Weather is awaited first; a failed load rethrows its exception here, so loadData fails
        // instead of returning partial data.
        return WidgetData(
            weatherDeferred?.await(),
            currenciesDeferred?.await(),
        )
    }
}
