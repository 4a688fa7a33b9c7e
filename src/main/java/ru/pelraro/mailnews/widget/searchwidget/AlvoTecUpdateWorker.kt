/*
 * Refreshes widget data in the background by asking the injected interactor to update the widgets,
 * then reports the outcome to any registered loggers and to WorkManager as success or failure.
 */
package ru.pelraro.mailnews.widget.searchwidget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.LoggerRegistry
import app.news.widget.AlvoTecInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AlvoTecUpdateWorker constructor(
        appContext: Context,
        params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {
    private val widgetRepository by inject<AlvoTecInteractor>()

    override suspend fun doWork(): Result {
        // Any exception from updateWidgets is captured here rather than thrown, so a failed
        // refresh becomes Result.failure, which WorkManager does not retry, instead of escaping
        // the worker.
        val result = runCatching {
            widgetRepository.updateWidgets()
        }

        return if (result.isSuccess) {
            LoggerRegistry.loggers?.forEach { it.info(TAG, "Widget successfully updated") }
            Result.success()
        } else {
            LoggerRegistry.loggers?.forEach { it.error(TAG, "Error loading widget data", result.exceptionOrNull()) }
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "NewsUpdateWorker"
    }
}
