/*
 * Runs as a WorkManager coroutine job that sends push settings through the injected settings
 * repository on the IO dispatcher. It logs the outcome to each registered logger and maps it to a
 * WorkManager result.
 */
package ru.pelraro.mailnews.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repository.SettingsRepository

class PushSettingsWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside runCatching, so a resolution
     * error is logged as a failure rather than crashing.
     */
    private val settingsService by inject<SettingsRepository>()

    companion object;

    override suspend fun doWork(): Result {
        val result = runCatching {
            return@runCatching withContext(Dispatchers.IO) {
                settingsService.sendPushSettings()
            }
        }
        result.onFailure { error ->
            LoggerRegistry.loggers?.forEach { it.error("PushSettingsWorker", "Error sending push settings", error) }
        }
        result.onSuccess {
            LoggerRegistry.loggers?.forEach { it.info("PushSettingsWorker", "Push settings successfully sent") }
        }
        // A failure returns Result.failure() rather than retry(), so WorkManager does not rerun
        // this request.
        return if (result.isSuccess) Result.success() else Result.failure()
    }

}
