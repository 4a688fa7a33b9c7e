/*
 * Waits 500 ms, then schedules push-settings work.
 */
package app.settings

import kotlinx.coroutines.delay

internal suspend fun NotificationSettingsViewModel.sendPushSettingsWithDelay() {
    delay(500)
    pushSettings.schedulePushSettingsWork()
}
