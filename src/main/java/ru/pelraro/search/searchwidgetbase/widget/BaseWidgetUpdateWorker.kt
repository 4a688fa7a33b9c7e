/*
 * Runs as a WorkManager coroutine job that loads widget data through the globally held widget
 * components. It logs the result to each registered logger and reports success or failure.
 */
package ru.pelraro.search.searchwidgetbase.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget4.provider.WidgetComponentsProvider
import logging.LoggerRegistry

class BaseWidgetUpdateWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val result = runCatching {
            // The !! throws if no components are set; runCatching turns that into a
            // logged failure instead of a crash.
            WidgetComponentsProvider.components!!.widgetUpdater.loadWidgetData()
        }
        result.onFailure { error ->
            LoggerRegistry.loggers?.forEach { it.error("UpdateWorker", "Error loading widget data", error) }
        }
        result.onSuccess {
            LoggerRegistry.loggers?.forEach { it.info("UpdateWorker", "Widget successfully updated") }
        }
        // Returning failure instead of retry means WorkManager does not reschedule this request
        // after an error.
        return if (result.isSuccess) Result.success() else Result.failure()
    }

}
