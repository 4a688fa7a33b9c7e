package app.storage.dao

import app.entity.ViewedItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * The calls of ViewedItemDao. Inserting a viewed item first drops the items viewed more than four
 * weeks before it; ViewedItemDao runs both inside one transaction.
 */
interface IframeSettings : dao.ViewedItemDaoApi {

    fun getAll(): Flow<List<ViewedItemEntity>>

    suspend fun deleteById(l: Long)

    suspend fun deleteOlderThan(l: Long)

    suspend fun insertItem(item: ViewedItemEntity)

    suspend fun insert(item: ViewedItemEntity) {
        deleteOlderThan(item.dateMillis)
        insertItem(item)
    }
}
