package app.settings

import mainpage.RubricData

// updateSelectedRubrics() — loads the settings rubrics, passes them through the rubric filter and publishes the joined names
internal suspend fun NotificationSettingsViewModel.updateSelectedRubrics() {
    // Only the first component of the settings rubrics is filtered, and every filtered item is
    // cast to RubricData, so any other type throws.
    errorMessage.value = filterRubrics.filterRubrics(pushRepository.getSettingsRubrics().first)
        .map { it as RubricData }
        .joinToString { it.name }
}
