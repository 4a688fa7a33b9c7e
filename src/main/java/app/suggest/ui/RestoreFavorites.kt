/*
 * Undoes the last deletion. The ids of the items held in favorites are marked not removed in the
 * store, and those items are added back to the item list and sorted. The new positions are then
 * emitted as an insert. If the store call fails, deleteError is raised and the error is logged,
 * and the list is left unchanged.
 */
package app.suggest.ui

import logging.LoggerRegistry

internal class RestoreFavorites(private val viewModel: FavoriteViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the screen launches it in (a coroutine body; the continuation is not used). */
    constructor(viewModel: FavoriteViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The scope is not used; the lambda form only runs the same restore.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        runCatching {
            val favoriteIds = viewModel.favorites.map { it.newsId }
            viewModel.favoriteInteractor.store.markRemoved(
                removed = false,
                ids = *favoriteIds.toLongArray()
            )
        }.onFailure {
            viewModel.deleteError.value = Unit
            val message = "Error while restore favorite; ex = ${it.stackTraceToString()}"
            LoggerRegistry.loggers?.forEach { logger -> logger.error("FavoriteViewModel", message, null) }
        }.onSuccess {
            val oldFavorites = viewModel.items.toList()
            viewModel.items.addAll(
                viewModel.favorites.map {
                    it.copy(viewState = if (viewModel.isSelectionMode) SelectionMode.UNSELECTED else SelectionMode.COMMON)
                },
            )
            if (viewModel.items.size > 1) {
                viewModel.items.sortWith(SortKeyComparator<Any>())
            }
            val result = mutableListOf<Int>()
            run {
                var oldIndex = 0
                repeat(viewModel.items.size) { index ->
                    if (oldIndex < oldFavorites.size && viewModel.items[index] == oldFavorites[oldIndex]) {
                        oldIndex++
                    } else {
                        // Old items are matched in their old order, and every other position
                        // counts as inserted, so [A, D] sorted to [A, B, C, D] gives [1, 2].
                        result.add(index)
                    }
                }
            }
            viewModel.emit(ListChange.Insert(result))
            // A list that deletion emptied left the state at Loading, so refilling it ends
            // loading.
            if (viewModel.state.value == LoadResult.Loading.INSTANCE) {
                viewModel.finishLoading()
            }
            viewModel.updateSelection()
        }
    }
}
