package app.settings

import kotlinx.coroutines.flow.first

/**
 * The rubrics row's subtitle (SettingsFragment.onStart): the names of the rubrics on the main
 * screen, in their order, joined with ", ".
 */
internal suspend fun NotificationSettingsViewModel.updateRubricsTitle() {
    val rubrics = pushRepository.getNavigationRubrics().first()
    rubricsTitle.value = rubrics.joinToString(", ") { it.name }
}
