/*
 * Handles the settings screen's main button: it asks the update scheduler to enable the
 * notification widget, then, on the main thread, turns the result into a toast and rebuilds the
 * screen state.
 */
package app.searchwidget.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelraro.mailnews.R
import app.widget5.WidgetEnableResult

// onMainButtonPressed() — coroutine: showNotifWidgetAndScheduleUpdates(true) → Main:
// SUCCESS → toast(added), else → toast(errorRes); updateState()
internal suspend fun SearchWidgetSettingsViewModel.onMainButtonPressed() {
    val result = updateScheduler.showNotifWidgetAndScheduleUpdates(true)
    // Both the toast and the state are LiveData values set with setValue, which must run on the
    // main thread.
    withContext(Dispatchers.Main) {
        // Because this when has no else branch, it has to list every WidgetEnableResult case; only
        // SUCCESS pairs its message with an icon.
        val (toastMessageRes, iconRes) = when (result) {
            WidgetEnableResult.SUCCESS -> R.string.searchwidget_settings_toast_notif_added to R.drawable.searchwidget_ic_settings_added
            WidgetEnableResult.ALREADY_ENABLED -> R.string.searchwidget_error_already_shown to null
            WidgetEnableResult.NOTIFICATIONS_DISABLED -> R.string.searchwidget_error_notifications_disabled to null
            WidgetEnableResult.DUPLICATION_CHECKING_TIMEOUT -> R.string.searchwidget_error_duplication_timeout to null
            WidgetEnableResult.DISABLED_BY_USER -> R.string.searchwidget_error_disabled to null
        }
        toastMessageRes?.let { toastSource.value = ToastMessage(it, iconRes) }
        // updateState() with no argument keeps the current mode, so a Notification screen re-reads
        // isWidgetShown after the widget is enabled.
        updateState()
    }
}
