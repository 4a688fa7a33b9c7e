/*
 * Wraps a rubric-list flow so that each list it emits reaches the collector with the local data
 * source's built rubric list appended after it.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mainpage.RubricData

class RubricsFlow(
    private val source: Flow<List<RubricData>>,
    private val repository: RubricsRepository
) : Flow<List<RubricData>> {
    override suspend fun collect(collector: FlowCollector<List<RubricData>>) {
        source.collect(Collector(collector, repository))
    }

    private class Collector(
        private val downstream: FlowCollector<List<RubricData>>,
        private val repository: RubricsRepository
    ) : FlowCollector<List<RubricData>> {
        override suspend fun emit(value: List<RubricData>) {
            // buildRubricList is called anew for every upstream list, and an exception from it
            // ends the collection.
            downstream.emit(value + repository.local.buildRubricList())
        }
    }
}
