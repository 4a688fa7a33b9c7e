package app.widget7

import android.content.SharedPreferences
import app.widget5.ExternalViewProvider
import app.widget5.ExternalWidgetState
import logging.LoggerRegistry
import prefs.delegates.BooleanPrefDelegate
import prefs.delegates.PrefsPair
import prefs.WidgetPreferenceKeys
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty
import widget.WidgetNotificationChannel
import widget3.WidgetManager

class WidgetPrefs(
    private val prefs: SharedPreferences,
    widgetNotificationHelper: WidgetNotificationChannel,
    private val externalHelper: ExternalViewProvider?,
    private val homescreenHelper: ExternalWidgetState?,
    prefsStorageMigrationManager: PrefsPair,
    homeScreenWidgetManager: WidgetManager
) : WidgetPreferenceKeys(prefs, homeScreenWidgetManager, widgetNotificationHelper) {

    init {
        // Copies the widget keys from the old storage once, while the new storage does not have them yet
        val keys = hashSetOf("show_widget_key", "show_weather_key", "show_currencies_key")
        // Every listed key is checked. Once any of them is in the secondary storage the copy never runs again.
        val shouldMigrate = keys.isNotEmpty()
                && keys.none { prefsStorageMigrationManager.secondary.contains(it) }
                && keys.any { prefsStorageMigrationManager.primary.contains(it) }
        // Logged on every construction, whether or not the copy runs.
        val message = "shouldMigrate: $shouldMigrate"
        LoggerRegistry.loggers?.forEach { logger -> logger.debug("PrefsMigrationManager", message) }
        if (shouldMigrate) {
            val editor = prefsStorageMigrationManager.secondary.edit()
            val allPrefsMap = prefsStorageMigrationManager.primary.all
            // Only the three listed keys are copied. A value of any other type matches no branch
            // and is skipped.
            allPrefsMap
                .filter { it.key in keys }
                .forEach { (key, value) ->
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Set<*> -> editor.putStringSet(key, value as Set<String?>)
                        is Float -> editor.putFloat(key, value)
                    }
                }
            // The edits are committed asynchronously, so the disk write may finish after the
            // constructor returns.
            editor.apply()
        }
    }

    /**
     * 1 hour = 3,600,000 ms.
     */
    @JvmField
    val cacheTtlMillis: Long = TimeUnit.HOURS.toMillis(1)

    /** The widget's preferences file, for settings written outside the stores below. */
    @JvmField val preferences: SharedPreferences = prefs

    // The stores themselves, under the names the settings screen writes them by (with delegatedProperties).
    @JvmField val showNotificationWeather = BooleanPrefDelegate(prefs, "show_weather_key", true)

    @JvmField val showNotificationCurrencies = BooleanPrefDelegate(prefs, "show_currencies_key", true)

    @JvmField val showHomescreenCurrencies = BooleanPrefDelegate(prefs, "show_homescreen_currencies_key", true)

    @JvmField val showHomescreenSearchField = BooleanPrefDelegate(prefs, "show_search_field_view_key", true)

    @JvmField val geoPermissionRequested = BooleanPrefDelegate(prefs, "has_requested_geo_permission_key", false)

    val isNotifWeatherShown: Boolean by showNotificationWeather

    val isNotifCurrenciesShown: Boolean by showNotificationCurrencies

    val isHomescreenCurrenciesShown: Boolean by showHomescreenCurrencies

    val isHomescreenSearchFieldViewShown: Boolean by showHomescreenSearchField

    private val hasRequestedGeoPermission: Boolean by geoPermissionRequested

    /**
     * Both the stored flag (default true) and a non-null provider are required. A stored true
     * alone is not enough.
     */
    fun isExternalAvailable(): Boolean = prefs.getBoolean("show_external_key", true) && externalHelper != null

    fun isHomescreenExternalAvailable(): Boolean = prefs.getBoolean("show_homescreen_external_key", true) && homescreenHelper != null


    companion object {
        /** The five stored flags' properties, in the order the settings screen indexes them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            WidgetPrefs::isNotifWeatherShown,
            WidgetPrefs::isNotifCurrenciesShown,
            WidgetPrefs::isHomescreenCurrenciesShown,
            WidgetPrefs::isHomescreenSearchFieldViewShown,
            WidgetPrefs::hasRequestedGeoPermission,
        )
    }


    /** A homescreen refresh asked for while no update ran; the next update handles it, then clears it. */
    var screenRefreshPending: Boolean
        get() = prefs.getBoolean("screen_refresh_pending_key", false)
        set(value) = prefs.edit().putBoolean("screen_refresh_pending_key", value).apply()

    /** Custom mode: the user has set the widget's content switches; default mode: none is set yet. */
    fun isCustomMode(): Boolean =
        listOf(showNotificationWeather, showNotificationCurrencies, showHomescreenCurrencies).any { prefs.contains(it.key) }

    fun isDefaultMode(): Boolean = !isCustomMode()

    /** Weather is shown by the notification, or by a homescreen widget (which always keeps it). */
    fun isWeatherEnabled(): Boolean = isNotifWeatherShown || hasInstalledWidgets()

    fun isCurrenciesEnabled(): Boolean = isNotifCurrenciesShown || isHomescreenCurrenciesShown

    /** The currencies switches' default, which default mode shows. */
    fun isDefaultCurrenciesEnabled(): Boolean = showNotificationCurrencies.defaultValue
}
