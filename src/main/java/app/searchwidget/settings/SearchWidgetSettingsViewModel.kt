/*
 * Backs the search widget settings screen with LiveData for the widget state (home screen or
 * notification), one-shot toasts and instruction events, and the selected city label. updateState
 * rebuilds the state from the widget manager or the stored config. updateWidget debounces widget
 * refreshes on a global coroutine. loadSelectedCity either follows the city locator while it is
 * locating or shows the stored city. The init block starts in home-screen mode, and onCleared
 * tells the update scheduler that the settings are closed.
 */
package app.searchwidget.settings

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.city.CitySelectViewModel as CitySelectInteractor
import app.cityselect.CitySelectGeolocationUpdater as CityLocator
import app.livedata.PendingLiveData
import analytics.WidgetAnalyticsHandler as SearchWidgetAnalyticsHandler
import app.widget7.WidgetPrefs as SearchWidgetConfig
import app.widget5.WidgetHolder
import widget3.WidgetManager as SearchWidgetManager
import app.searchwidget.update.UpdateScheduler
import app.searchwidget.update.WidgetUpdateHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LoggerRegistry
import ru.pelraro.mailnews.R

@SuppressLint("StaticFieldLeak")
internal class SearchWidgetSettingsViewModel(
    private val context: Context,
    private val widgetConfigRepository: SearchWidgetConfig,
    private val widgetUpdateHelper: WidgetUpdateHelper,
    @JvmField val analyticsHandler: SearchWidgetAnalyticsHandler,
    val updateScheduler: UpdateScheduler,
    @JvmField val widgetManager: SearchWidgetManager,
    private val citiesInteractor: CitySelectInteractor,
) : androidx.lifecycle.ViewModel() {

    /** The widget settings the screen's switches write. */
    @JvmField val prefs: SearchWidgetConfig = widgetConfigRepository

    /**
     * Only updateState writes this; the screen observes it through the read-only state.
     */
    private val stateSource = MutableLiveData<WidgetState>()
    @JvmField val state: LiveData<WidgetState> = stateSource

    /**
     * Public so that the onMainButtonPressed extension can post toasts to it.
     */
    @JvmField val toastSource = PendingLiveData<ToastMessage>()
    @JvmField val toast: LiveData<ToastMessage> = toastSource

    /** Asks the screen to show the pinning instructions (launchers without pin requests). */
    @JvmField val showInstructionEvent = PendingLiveData<Unit>()
    /**
     * refresh is the same object as showInstructionEvent, typed as read-only, so observers of
     * refresh receive the instruction events.
     */
    @JvmField val refresh: LiveData<Unit> = showInstructionEvent

    @JvmField val cityNameSource = MediatorLiveData<LabelState>()
    @JvmField val cityName: LiveData<LabelState> = cityNameSource

    @JvmField var pendingJob: bt.f1_2? = null
    private var widgetUpdateJob: Job? = null

    /**
     * Runs loadSelectedCity on each locator change; once locating stops, that call removes the
     * locator source and shows the stored city.
     */
    private val cityObserver = Observer<CityLocator.State> {
        loadSelectedCity()
    }

    init {
        // Starts in home-screen mode, and later calls with no argument keep whichever mode is
        // current.
        updateState(true)
    }

    override fun onCleared() {
        updateScheduler.onSettingsClosed()
    }

    fun updateWidget() {
        widgetUpdateJob?.cancel()
        // Repeated calls cancel the previous update, and each one waits briefly before refreshing
        widgetUpdateJob = GlobalScope.launch {
            // For example, three calls 100 ms apart produce a single updateWidgets run, 250 ms
            // after the last call.
            delay(250)
            // A cancel by a newer call that lands inside updateWidgets is caught here too, and is
            // rethrown so it does not reach onUpdateFailed.
            runCatching {
                widgetUpdateHelper.updateWidgets(null)
            }.onFailure { error ->
                if (error is CancellationException) throw error
                LoggerRegistry.loggers?.forEach { it.error("SettingsViewModel", "Error updating widget", error) }
                // If WidgetHolder is not initialized, this throws IllegalArgumentException with
                // the message below and onUpdateFailed is never reached.
                require(WidgetHolder.isInitialized) {
                    "init() must be called from Application.onCreate() before using the widget"
                }
                WidgetHolder.component!!.getScreen().onUpdateFailed()
            }
        }
    }

    /**
     * The default keeps the current mode: a Homescreen state stays Homescreen, and a null or
     * Notification state gives Notification.
     */
    @JvmOverloads fun updateState(showHomeScreen: Boolean = stateSource.value is WidgetState.Homescreen) {
        stateSource.value = if (showHomeScreen) {
            // WidgetState's fields (isAdded, isRequestPinAppSupported): while no widget is placed,
            // canPinWidget is the launcher's pin support.
            WidgetState.Homescreen(
                widgetManager.hasWidgets(),
                widgetManager.canPinWidget()
            )
        } else {
            // Notification mode carries only whether the config reports the widget as shown.
            WidgetState.Notification(widgetConfigRepository.isWidgetShown())
        }
    }

    fun setShowHomescreenExternal(value: Boolean) {
        // core-ktx edit applies the change asynchronously, but the in-memory preference changes at
        // once, so the delayed updateWidget run reads the new flag.
        widgetConfigRepository.preferences.edit {
            putBoolean("show_homescreen_external_key", value)
        }
        updateWidget()
    }

    fun loadSelectedCity() {
        // MediatorLiveData ignores adding the same source again with the same observer, so
        // repeated calls while locating are harmless.
        if (citiesInteractor.isLocating()) {
            cityNameSource.addSource(citiesInteractor.cityLocator.state, cityObserver)
        } else {
            // Removing a source that was never added does nothing, so this is safe to call when
            // locating was never followed.
            cityNameSource.removeSource(citiesInteractor.cityLocator.state)
            // If no city is selected, the label falls back to the city_not_selected string.
            val selectedCityName = citiesInteractor.getSelectedCity()?.name ?: context.getString(R.string.city_not_selected)
            cityNameSource.value = LabelState.Data(selectedCityName)
        }
    }

    /** The application context the city label's strings are read from. */
    @JvmField val appContext: Context = context
}
