/*
 * Asks the interactor to clear favorites once, catches any failure and logs the outcome at info
 * level either way, so nothing is thrown to the caller.
 */
package app.suggest.ui

import logging.LoggerRegistry

internal class RemoveHiddenFavorites(private val viewModel: FavoriteViewModel) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.favoriteInteractor.clearFavorites()
        }.onFailure {
            val message = "Cannot remove hidden favorites; ex = ${it.stackTraceToString()}"
            LoggerRegistry.loggers?.forEach { logger -> logger.info("FavoriteViewModel", message) }
        }.onSuccess {
            LoggerRegistry.loggers?.forEach { logger -> logger.info("FavoriteViewModel", "Success removed hidden favorites") }
        }
    }
}
