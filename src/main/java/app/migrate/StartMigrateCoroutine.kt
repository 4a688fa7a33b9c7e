package app.migrate

import app.favorites.FavoriteMigrationHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the migration and, only when checker.migrate() reports success, records completion and
 * refreshes geo state; a false result changes nothing.
 */
suspend fun startMigrate(viewModel: OnboardingViewModel, checker: FavoriteMigrationHelper) {
  if (checker.migrate()) {
    // The completion flag is stored before updateGeoState is called.
    viewModel.locationChecker.preferences.storage.migrationCompleted = true
    viewModel.updateGeoState()
  }

}

/** The block OnboardingViewModel.updateGeoState launches: runs startMigrate. */
class StartMigrateCoroutine(
    private val checker: FavoriteMigrationHelper,
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is ignored; the block only delegates to startMigrate with the captured
   * helper and view model.
   */
  override suspend fun invoke(scope: CoroutineScope) = startMigrate(viewModel, checker)
}
