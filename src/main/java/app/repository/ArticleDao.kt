package app.repository

import app.entity.ViewedItemEntity
import dao.ViewedItemDaoApi

/**
 * The viewed news and photo galleries: the feed reads them from dao, a viewer marks its item
 * viewed now.
 */
class ArticleDao(val dao: ViewedItemDaoApi) {

    suspend fun markViewed(id: Long, type: ViewedItemEntity.ViewedItemType) {
        dao.insert(ViewedItemEntity(id, type, System.currentTimeMillis()))
    }
}
