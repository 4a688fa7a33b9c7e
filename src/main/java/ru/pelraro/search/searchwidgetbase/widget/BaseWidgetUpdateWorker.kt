package ru.pelraro.search.searchwidgetbase.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import injection.WidgetComponent
import logging.LoggerRegistry

class BaseWidgetUpdateWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val result = runCatching {
            // The !! throws if WidgetComponent has no instance; runCatching turns that into a
            // logged failure instead of a crash.
            WidgetComponent.instance!!.widgetUpdater.loadWidgetData()
        }
        result.onFailure { error ->
            LoggerRegistry.loggers?.forEach { it.error("UpdateWorker", "Error loading widget data", error) }
        }
        result.onSuccess {
            LoggerRegistry.loggers?.forEach { it.info("UpdateWorker", "Widget successfully updated") }
        }
        // Failures end the work without a retry.
        return if (result.isSuccess) Result.success() else Result.failure()
    }

}
