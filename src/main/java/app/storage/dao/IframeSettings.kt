package app.storage.dao

import app.entity.ViewedItemEntity
import dao.ViewedItemDaoApi

/**
 * The calls of ViewedItemDao. Inserting a viewed item first drops the items viewed more than four
 * weeks before it; ViewedItemDao runs both inside one transaction.
 */
interface IframeSettings : ViewedItemDaoApi {

    suspend fun deleteById(l: Long)

    suspend fun deleteOlderThan(l: Long)

    suspend fun insertItem(item: ViewedItemEntity)

    override suspend fun insert(item: ViewedItemEntity) {
        deleteOlderThan(item.dateMillis)
        insertItem(item)
    }
}
