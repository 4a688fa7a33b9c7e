package app.suggest.ui

import feed.NewsItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerRegistry

internal class LoadUrlAndOpenWebView(
    private val viewModel: FavoriteViewModel,
    private val favorite: NewsItem.NewsArticle
) : suspend (CoroutineScope) -> Unit {

    /** The form the screen launches it in (a coroutine body; the continuation is not used). */
    constructor(viewModel: FavoriteViewModel, favorite: NewsItem.NewsArticle, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, favorite)

    /**
     * The loader appears only if the URL lookup takes longer than 200 ms, so fast loads never
     * flash it.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The loader is shown only if loading takes longer than 200 ms
        // The screen launches this on IO; the view model's live data is set on the main thread.
        val loaderJob = scope.launch(Dispatchers.Main) {
            delay(200)
            viewModel.isLoading.value = true
        }
        val result = runCatching {
            viewModel.favoriteInteractor.getNewsUrlById(favorite)
        }
        withContext(Dispatchers.Main) { result.onSuccess { url ->
            loaderJob.cancel()
            viewModel.updateFavorites(
                predicate = { it.newsId == favorite.newsId },
            ) { it.copy(url = url) }
            // Reset here in case the delayed loader already fired.
            viewModel.isLoading.value = false
            viewModel.openWebView(favorite, url)
        }.onFailure {
            // Cancellation of the caller is not treated as an error: nothing is logged and no
            // error event is raised.
            if (it is CancellationException) {
                return@onFailure
            }

            val message = "Error while load news info for id = ${favorite.newsId}; ex = ${it.stackTraceToString()}"
            LoggerRegistry.loggers?.forEach { logger -> logger.error("FavoriteViewModel", message, null) }

            loaderJob.cancel()
            viewModel.isLoading.value = false
            viewModel.errorEvent.value = Unit
        } }
    }
}
