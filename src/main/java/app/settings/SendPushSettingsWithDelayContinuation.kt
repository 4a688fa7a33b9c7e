package app.settings

import app.util.delay

internal suspend fun SettingsViewModel.sendPushSettingsWithDelay() {
    // Suspends for 500 ms, then sends the settings once.
    delay(500)
    settingsUseCase.sendSettings()
}
