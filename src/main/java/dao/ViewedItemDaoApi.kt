package dao

import app.entity.ViewedItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * The viewed-items DAO as NewsDatabase hands it out: the items viewed so far, and marking one
 * viewed.
 */
interface ViewedItemDaoApi {

    fun getAll(): Flow<List<ViewedItemEntity>>

    suspend fun insert(item: ViewedItemEntity)
}
