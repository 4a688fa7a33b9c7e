/*
 * Wraps a rubric-entity flow and converts each emitted list through
 * RubricsLocalDataSource.mapToRubricItems, but only while it is being collected.
 */
package app.rubrics.datasource

import app.entity.RubricEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mainpage.RubricData

/**
 * Конверитрует [RubricEntity] в [RubricData]
 */
class ObservableRubricsFlow(
    private val upstream: Flow<List<RubricEntity>>,
    private val localSource: RubricsLocalDataSource
) : Flow<List<RubricData>> {

    override suspend fun collect(collector: FlowCollector<List<RubricData>>) {
       // Each upstream emission produces one mapped list, in the same order.
       upstream.collect { rubrics ->
           collector.emit(localSource.mapToRubricItems(rubrics))
       }
    }
}
