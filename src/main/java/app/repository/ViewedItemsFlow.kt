/*
 * Turns each emitted list of viewed-item rows into a ViewedItemsData holding two id sets, one for
 * news and one for photo galleries, and passes it to the collector.
 */
package app.repository

import app.entity.ViewedItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mainpage.ViewedItemsData

class ViewedItemsFlow(private val source: Flow<List<ViewedItemEntity>>) : Flow<ViewedItemsData> {
    override suspend fun collect(collector: FlowCollector<ViewedItemsData>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<ViewedItemsData>
    ) : FlowCollector<List<ViewedItemEntity>> {
        override suspend fun emit(value: List<ViewedItemEntity>) {
            // The sets drop duplicate ids, and an empty list still emits a ViewedItemsData with
            // two empty sets.
            val news = hashSetOf<Long>()
            val photos = hashSetOf<Long>()

            value.forEach {
                when (it.type) {
                    ViewedItemEntity.ViewedItemType.NEWS -> news.add(it.id)
                    ViewedItemEntity.ViewedItemType.PHOTO_GALLERY -> photos.add(it.id)
                }
            }

            downstream.emit(ViewedItemsData(news, photos))
        }
    }
}
