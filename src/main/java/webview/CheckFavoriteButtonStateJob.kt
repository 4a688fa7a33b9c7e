/*
 * Asks the DAO whether the current news item is a favorite and stores the answer in isFirstLoad
 * and loading. AddBookmarkClickedJob later uses that flag to choose between add and remove. A
 * failure is only logged, and both values are left as they were.
 */
package webview

import app.collect.describe
import logging.LoggerRegistry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CheckFavoriteButtonStateJob(
    private val viewModel: WebViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val data = viewModel.newsData
            val id = data.id
            viewModel.rubricsRepository.store.dao.isFavorite(id)
        }.onFailure { ex ->
            val msg = "cannot check news for favorite; ex = ${ex.describe()}"
            LoggerRegistry.loggers?.forEach { logger -> logger.info("WebViewViewModel", msg) }
        }.also { result ->
            if (result.isSuccess) {
                result.getOrThrow().apply {
                    viewModel.isFirstLoad = this
                    viewModel.loading.setValue(this)
                }
            }
        }
    }
}
