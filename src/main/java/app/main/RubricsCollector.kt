/*
 * Turns each emitted rubric list into view model state, building rubricItems and rubricsState from
 * one filtered list.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector
import mainpage.RubricData

class RubricsCollector(
    private val viewModel: MainViewModel
) : FlowCollector<List<RubricData>> {

    override suspend fun emit(value: List<RubricData>) {
        val filtered = viewModel.filterRubrics.filterRubrics(value).map { it as RubricData }
        viewModel.rubricItems = filtered.map { IframeSettings.Item(id = it.id, title = it.name, selected = false) }
        viewModel.rubricsState.value = filtered
        // Forcing rebuilds the content even when rubric 0 was already selected.
        viewModel.selectRubric(position = 0, action = null, force = true)
    }
}
