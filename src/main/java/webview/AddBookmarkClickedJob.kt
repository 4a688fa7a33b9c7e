/*
 * Coroutine job that toggles the open news item's favorite state, using isFirstLoad as the current
 * "is favorite" flag. When the flag is false the item is added; otherwise it is removed and the
 * favorites are cleared. A failure posts an error event and logs to every registered logger.
 * Success flips the flag, logs an add or remove click, publishes the flag to loading and, after an
 * add, fires closeEvents.
 */
package webview

import analytics2.ActionType
import analytics2.ElementType
import app.collect.describe
import logging.LoggerRegistry
import ru.pelraro.mailnews.data.model.NewsData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddBookmarkClickedJob(
    private val viewModel: WebViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val rubricsRepository = viewModel.rubricsRepository

            if (!viewModel.isFirstLoad) {
                val data: NewsData = viewModel.newsData!!
                rubricsRepository.addFavorite(data)
            } else {
                val ids = longArrayOf(viewModel.newsData!!.id)
                rubricsRepository.removeFavorites(*ids)
                rubricsRepository.clearFavorites()
            }
        }.onFailure { ex ->
            viewModel.errorEvents.setValue(Unit)
            val msg = "cannot add news to favorite; ex = ${ex.describe()}"
            LoggerRegistry.loggers?.forEach { logger -> logger.info("WebViewViewModel", msg) }
        }.also { result ->
            if (result.isSuccess) {
                // The flag is flipped only after the repository call succeeds, so a failed call
                // leaves the state unchanged.
                viewModel.isFirstLoad = !viewModel.isFirstLoad

                // This reads the flag after the flip, so false becomes true and is logged as
                // "add".
                val isAdd = viewModel.isFirstLoad
                val tracker = viewModel.navigator
                val newsData = viewModel.newsData!!
                val url = newsData.url
                tracker.log(
                    ActionType.CLICK.eventName(),
                    ElementType.FAVORITE_CHANGE.toParam(),
                    Pair("click", if (isAdd) "add" else "remove"),
                    Pair("news_id", newsData.id.toString()),
                    Pair("gaid", tracker.gaidProvider.getGaid()),
                    Pair("url", url),
                )

                viewModel.loading.setValue(viewModel.isFirstLoad)

                if (viewModel.isFirstLoad) {
                    viewModel.closeEvents.setValue(Unit)
                }
            }
        }
    }
}
