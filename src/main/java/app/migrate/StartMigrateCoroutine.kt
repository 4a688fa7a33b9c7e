package app.migrate

import app.favorites.FavoriteMigrationHelper

suspend fun startMigrate(viewModel: MainActivityViewModel, checker: FavoriteMigrationHelper) {
  // Only a true result from migrate() marks the migration completed.
  if (checker.migrate()) {
    viewModel.locationChecker.settings.storage.migrationCompleted = true
    viewModel.updateGeoState()
  }

}
