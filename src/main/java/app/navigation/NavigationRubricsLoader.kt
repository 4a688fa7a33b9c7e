package app.navigation

import kotlinx.coroutines.CoroutineScope
import mainpage.RubricData
import kotlin.coroutines.Continuation

/**
 * Keeps the menu's rubrics: the navigation rubrics in the user's order, less those the rubric
 * filter turns off, posted again whenever the rubrics or the user's selection change.
 * The second argument is the completion slot of the launching call, unused here.
 */
class NavigationRubricsLoader(
    private val viewModel: NavigationMenuViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tracker.getNavigationRubrics().collect { rubrics ->
            viewModel.rubrics.value = viewModel.filterController.filterRubrics(rubrics).map { it as RubricData }
        }
    }
}
