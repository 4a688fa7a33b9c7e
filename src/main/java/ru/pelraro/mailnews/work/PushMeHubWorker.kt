/*
 * Sends one push analytics event in the background. The enqueuing code builds the worker's input
 * with createInputData, and doWork reads the link and action back, passes them to the injected
 * client on the IO dispatcher, and logs the outcome. Any exception leads to Result.failure; every
 * other path returns success.
 */
package ru.pelraro.mailnews.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import logging.LoggerRegistry
import app.notifications.PushMeHubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushMeHubWorker(appContext: Context, private val params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {
    private val pushMeHubService by inject<PushMeHubClient>()

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                // Without a link the block returns early and nothing is sent, yet the worker still
                // reports success; a missing action is sent as an empty string.
                val request = params.inputData.getString(ARG_PUSH_ME_HUB_LINK) ?: return@withContext
                val action = params.inputData.getString(ARG_ACTION) ?: ""

                pushMeHubService.sendAnalytics(action, request)
            }
            LoggerRegistry.loggers?.forEach { it.info(TAG, "Analytics to pushMeHub successfully sent") }
            Result.success()
        } catch (ex: Exception) {
            val msg = "Failed to send pushMeHub analytics: ${ex.stackTraceToString()}"
            LoggerRegistry.loggers?.forEach {
                it.info(TAG, msg)
            }
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "PushMeHubWorker"
        private const val ARG_PUSH_ME_HUB_LINK = "arg_push_me_hub_link"
        private const val ARG_ACTION = "arg_push_action"

        /**
         * These keys must match the ones doWork reads, so the link and action pass through
         * WorkManager's Data under the same names.
         */
        fun createInputData(link: String, action: String) = workDataOf(
            ARG_PUSH_ME_HUB_LINK to link,
            ARG_ACTION to action
        )
    }
}
