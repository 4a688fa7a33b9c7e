/*
 * Deletes the favorites that are marked selected. It asks the interactor to remove their ids, then
 * drops those items from the view model's item list and keeps the dropped items in favorites. It
 * then emits the removal positions to the list and logs the ids to analytics. A loader shows only
 * if the work takes longer than 200 ms, and a failure is logged and reported through deleteError
 * instead.
 */
package app.suggest.ui

import analytics2.ActionType
import analytics2.ElementType
import analytics2.ScreenType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LoggerRegistry

internal class DeleteFavorites(private val viewModel: FavoriteViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the screen launches it in (a coroutine body; the continuation is not used). */
    constructor(viewModel: FavoriteViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val selectedFavorites = viewModel.items.filter { it.viewState == SelectionMode.SELECTED }
        val selectedIds = selectedFavorites.map { it.newsId }
        // The delay keeps short deletions from flashing the loader, and both the failure and
        // success paths cancel this job.
        val loadingJob = scope.launch {
            delay(200)
            viewModel.isLoading.value = true
        }

        runCatching {
            viewModel.favoriteInteractor.removeFavorites(*selectedIds.toLongArray())
        }.onFailure {
            loadingJob.cancel()
            // A cancelled coroutine stops here with no logging, no error event and no reset of
            // isLoading.
            if (it is CancellationException) {
                return@onFailure
            }

            val message = "Error while deleting favorites; ex = ${it.stackTraceToString()}"
            LoggerRegistry.loggers?.forEach { logger -> logger.error("FavoriteViewModel", message, null) }

            viewModel.isLoading.value = false
            viewModel.deleteError.value = Unit
        }.onSuccess {
            viewModel.clearSelection()
            delay(200)
            loadingJob.cancel()

            val oldFavorites = viewModel.items.toList()
            val removed = mutableListOf<Int>()

            // favorites is rebuilt below so that it holds exactly the items dropped from the list,
            // in their old list order.
            viewModel.favorites.clear()
            viewModel.items.removeAll { it.newsId in selectedIds }

            run {
                var actual = 0
                repeat(oldFavorites.size) { index ->
                    if (actual < viewModel.items.size && oldFavorites[index] == viewModel.items[actual]) {
                        actual++
                    } else {
                        // Each position is relative to the list after the earlier removals, so
                        // removing B and C from [A, B, C, D] gives [1, 1].
                        removed.add(index - removed.size)
                        viewModel.favorites.add(oldFavorites[index])
                    }
                }
            }
            viewModel.emit(ListChange.Remove(removed))
            viewModel.updateSelection()

            if (viewModel.items.isEmpty()) {
                viewModel.isSelectionMode = false
                viewModel.state.value = LoadResult.Loading.INSTANCE
            }

            val analytics = viewModel.analytics
            val deletedIds = viewModel.favorites.map { it.newsId }
            val builder = StringBuilder()
            // Deleted ids are sent in chunks of 27 per event
            for (i in 1..deletedIds.size) {
                builder.append(deletedIds[i - 1])
                // An event fires at every 27th id and at the last id, so 30 ids give one event of
                // 27 and one of 3, and with no ids the loop does not run.
                if (i % 27 != 0 && i != deletedIds.size) {
                    builder.append(", ")
                } else {
                    analytics.log(
                        ActionType.CLICK.eventName(),
                        ScreenType.FAVORITES.toParam(),
                        "news_id" to builder.toString(),
                        ElementType.DELETE_FAVORITES.toParam(),
                        "gaid" to analytics.gaidProvider.getGaid(),
                    )
                    builder.clear()
                }
            }

            viewModel.isLoading.value = false
            // This reports how many ids were selected, not how many items left the list.
            viewModel.deletedCount.value = selectedIds.size
        }
    }
}
