/*
 * Redraws the news notification widget. It fetches currency rates and weather at the same time on
 * the IO dispatcher and requires a USD entry and a EUR entry. It then fills a `RemoteViews` with
 * the rates, temperature, icon, visibility flags and click intents, and posts it through the
 * interactor's `notifier`. Afterward it logs one show event for each notification widget that is
 * switched on. It reads every collaborator through the interactor.
 */
package app.news.widget

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import analytics2.ActionType
import analytics2.ElementType
import app.currency.Currency
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UpdateWidgetAction(private val interactor: AlvoTecInteractor) {
    /**
     * An exception from either fetch, or a missing currency, propagates out of `withContext`. In
     * that case no notification is posted and the analytics calls below are skipped.
     */
    suspend fun update() {
        if (interactor.widgetSettings.isNewsNotifWidgetShown()) {
            withContext(Dispatchers.IO) {
                // Both `async` blocks start before either `await`, so the two requests overlap. If
                // one fails, the scope cancels the other.
                val usdAndEurDeferred = async {
                    interactor.weatherRepository.api.fetchCurrencies()
                }
                val weatherDeferred = async {
                    // Weather source: with a selected city, `fetchInformer` is tried first, and if
                    // it returns null, `fetchWeatherByIp` is used. With no city, it falls back to
                    // IP weather directly.
                    val selectedCityId = interactor.locationProvider.getSelectedCity()?.cityId
                    if (selectedCityId != null) {
                        interactor.weatherRepository.api.fetchInformer(selectedCityId)
                            ?: interactor.weatherRepository.api.fetchWeatherByIp()
                    } else {
                        interactor.weatherRepository.api.fetchWeatherByIp()
                    }
                }

                val usdAndEur = usdAndEurDeferred.await()
                // `find` takes the first matching entry, so duplicates and extra currencies are
                // ignored. Only the absence of USD or EUR aborts the update.
                val usd = usdAndEur.find { it.currencyType == Currency.USD } ?:
                    throw IllegalStateException("Wrong count of currencies was obtained")
                val eur = usdAndEur.find { it.currencyType == Currency.EUR } ?:
                    throw IllegalStateException("Wrong count of currencies was obtained")

                val weather = weatherDeferred.await()

                val helper = interactor.widgetHelper
                // The weather and currency settings only hide their containers; both values are
                // still fetched above. An unset last-launch date reads as 0L, which is not today,
                // so the indicator is shown.
                val views = RemoteViews(helper.context.packageName, R.layout.news_widget_notificaion)
                views.setViewVisibility(
                    R.id.widgetWeatherContainer,
                    if (helper.settings.isNotifWeatherShown()) View.VISIBLE else View.GONE
                )
                views.setViewVisibility(
                    R.id.widgetCurrenciesContainer,
                    if (helper.settings.isNotifCurrenciesShown()) View.VISIBLE else View.GONE
                )
                // The indicator is shown until the app has been opened today
                views.setViewVisibility(
                    R.id.alvoTecNotifIndicator,
                    if (!DateUtils.isToday(helper.analytics.preferences.getLong("last_launch_date_key", 0L))) View.VISIBLE else View.GONE
                )
                views.setTextViewText(R.id.widgetUsdValue, usd.rate.toString())
                views.setTextViewText(R.id.widgetEurValue, eur.rate.toString())
                views.setTextViewText(
                    R.id.widgetWeatherDegrees,
                    helper.context.resources.getString(R.string.weather_pattern_with_degrees, weather.degrees)
                )
                // When no icon resolves, the image view keeps whatever the layout defines.
                helper.tracker.resolveIconResId(helper.context, weather.image)?.let {
                    views.setImageViewResource(R.id.widgetWeatherIcon, it.toInt())
                }

                // The USD and EUR intents use `blankRequestCode`. The weather intent uses
                // `baseRequestCode`, which it shares with the news button.
                val pendingIntents = helper.intentFactory
                views.setOnClickPendingIntent(
                    R.id.widgetUsdContainer,
                    pendingIntents.getActivityPendingIntent(
                        pendingIntents.createBlankIntent("action_open_usd", usd.url, true),
                        pendingIntents.blankRequestCode
                    )
                )
                views.setOnClickPendingIntent(
                    R.id.widgetEurContainer,
                    pendingIntents.getActivityPendingIntent(
                        pendingIntents.createBlankIntent("action_open_eur", eur.url, true),
                        pendingIntents.blankRequestCode
                    )
                )
                views.setOnClickPendingIntent(
                    R.id.widgetWeatherContainer,
                    pendingIntents.getActivityPendingIntent(
                        pendingIntents.createBlankIntent("action_open_weather", weather.url, true),
                        pendingIntents.baseRequestCode
                    )
                )

                val mainIntent = Intent(pendingIntents.context, MainActivity::class.java)
                // The main activity is opened with `extra_from` set to 1.
                mainIntent.putExtra("extra_from", 1)
                views.setOnClickPendingIntent(
                    R.id.newsButton,
                    pendingIntents.getActivityPendingIntent(mainIntent, pendingIntents.baseRequestCode)
                )
                views.setOnClickPendingIntent(R.id.widgetSettings, pendingIntents.createSettingsIntent())

                interactor.notifier.showNotification(views)
            }

        }

        // The setting is checked again here. Both show events depend only on the settings, not on
        // whether anything was redrawn in this call.
        if (interactor.widgetSettings.isNewsNotifWidgetShown()) {
            interactor.analytics.logEvent(ActionType.SHOW.value, ElementType.NOTIFICATION_INFORMER_WIDGET.toParam())
        }

        if (interactor.widgetSettings.isSearchNotifWidgetShown()) {
            interactor.analytics.logEvent(ActionType.SHOW.value, ElementType.NOTIFICATION_SEARCH_WIDGET.toParam())
        }
    }
}
