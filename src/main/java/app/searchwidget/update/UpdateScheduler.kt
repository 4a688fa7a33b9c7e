package app.searchwidget.update

import android.content.Context
import analytics.WidgetAnalyticsHandler
import model.WidgetType
import app.widget7.WidgetPrefs
import d2.j_2
import check.DuplicationChecker
import kotlinx.coroutines.withTimeoutOrNull
import prefs.WidgetPreferenceKeys
import app.widget5.WidgetEnableResult
import widget3.WidgetUpdateScheduler
import widget.WidgetNotificationChannel

class UpdateScheduler(
    context: Context,
    private val duplicationChecker: DuplicationChecker,
    private val analyticsHandler: WidgetAnalyticsHandler,
    private val configRepository: WidgetPrefs,
    private val widgetNotificationHelper: WidgetNotificationChannel,
    updateHelper: WidgetUpdateHelper,
) : WidgetUpdateScheduler(
    j_2.h(context),
    configRepository,
    updateHelper,
    widgetNotificationHelper,
) {
    /**
     * Checks run cheapest first and stop at the first failure, so the duplicate check, which may
     * wait up to 10 seconds, only runs once notifications are on and the user has not hidden the
     * widget. Null means the widget can be shown.
     */
    suspend fun getNotAbleToShowNotifWidgetReason(
        ignoreUserSetting: Boolean,
    ): WidgetEnableResult? {
        if (!widgetNotificationHelper.isChannelEnabled())
            return WidgetEnableResult.NOTIFICATIONS_DISABLED

        // With ignoreUserSetting, a HIDDEN visibility preference is not checked.
        if (!ignoreUserSetting) {
            val widgetVisibility = configRepository.visibilityStore.getValue(WidgetPreferenceKeys.KEYS[0])
            val disabledByUser = widgetVisibility == WidgetPreferenceKeys.Visibility.HIDDEN.code
            if (disabledByUser) {
                return WidgetEnableResult.DISABLED_BY_USER
            }
        }

        // Null means the duplicate check did not finish within 10 seconds
        val areThereDuplicates = withTimeoutOrNull(10_000L) {
            duplicationChecker.checkDuplicates()
        } ?: return WidgetEnableResult.DUPLICATION_CHECKING_TIMEOUT

        if (areThereDuplicates) {
            return WidgetEnableResult.ALREADY_ENABLED
        }

        return null
    }

    suspend fun showNotifWidgetAndScheduleUpdates(ignoreUserSetting: Boolean): WidgetEnableResult {
        val result = showNotifWidgetAndScheduleUpdatesIfPossible(ignoreUserSetting)

        // The when is exhaustive over WidgetEnableResult, so a new result needs a branch here.
        // SUCCESS logs no error event.
        val errorEvent = when (result) {
            WidgetEnableResult.DUPLICATION_CHECKING_TIMEOUT -> "Duplication_Checking_Timeout"
            WidgetEnableResult.NOTIFICATIONS_DISABLED -> "Notifications_Disabled"
            WidgetEnableResult.ALREADY_ENABLED -> "Widget_Already_Shown"
            WidgetEnableResult.DISABLED_BY_USER -> "Disabled_By_User"
            WidgetEnableResult.SUCCESS -> null // noop
        }

        errorEvent?.let {
            analyticsHandler.logEvent("Enable_Error", kotlin.Pair("Cause", it))
        }

        return result
    }

    suspend fun showNotifWidgetAndScheduleUpdatesIfPossible(
            ignoreUserSetting: Boolean,
    ): WidgetEnableResult {
        val unableReason = getNotAbleToShowNotifWidgetReason(ignoreUserSetting)
        if (unableReason != null) {
            return unableReason
        }

        // This calls super rather than the override, because the override also tracks a
        // NOTIFICATION show and the next line would then log it twice.
        super.onWidgetShown()
        analyticsHandler.trackWidgetShown(WidgetType.NOTIFICATION)

        return WidgetEnableResult.SUCCESS
    }

    /** The settings screen closed: update work no widget needs any more is cancelled. */
    fun onSettingsClosed() {
        cancelUpdateWork()
    }

    /** An update from the settings screen failed: the update worker retries it with backoff. */
    fun onUpdateFailed() {
        scheduleOneTimeUpdate()
    }

    /** A widget button asked for fresh data: one update run (repeated taps keep the queued one). */
    fun refresh() {
        scheduleOneTimeUpdate()
    }

    override fun startUpdates() {
        super.startUpdates()
        analyticsHandler.trackWidgetShown(WidgetType.LAUNCHER)
    }

    override fun onWidgetShown() {
        super.onWidgetShown()
        analyticsHandler.trackWidgetShown(WidgetType.NOTIFICATION)
    }

    /** The homescreen widget waits for external content: one update run loads it and renders. */
    fun updateScreen() {
        scheduleOneTimeUpdate()
    }

    /** A pending refresh of the homescreen widgets: they are drawn again now from the stored data. */
    fun refreshScreen() {
        updater.updateWidgets(null)
    }
}
