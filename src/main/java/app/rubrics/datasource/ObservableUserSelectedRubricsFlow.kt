/*
 * Wraps a flow of stored user-selected rubric entities and re-emits each list converted by
 * RubricsLocalDataSource.mapToUserSelectedRubricItems.
 */
package app.rubrics.datasource

import app.entity.UserSelectedRubricEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mainpage.UserSelectedRubric

class ObservableUserSelectedRubricsFlow(
    private val upstream: Flow<List<UserSelectedRubricEntity>>,
    private val localSource: RubricsLocalDataSource
) : Flow<List<UserSelectedRubric>> {

    override suspend fun collect(collector: FlowCollector<List<UserSelectedRubric>>) {
        // Upstream is collected only when this flow is collected, and each list is mapped once.
        upstream.collect { rubrics ->
            collector.emit(localSource.mapToUserSelectedRubricItems(rubrics))
        }
    }
}
