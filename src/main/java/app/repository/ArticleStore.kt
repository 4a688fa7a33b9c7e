package app.repository

import app.favorites.FavNewsDao

/**
 * The stored favorite news: read and written through dao; a removed favorite is only marked hidden.
 */
class ArticleStore(val dao: FavNewsDao) {

    suspend fun markRemoved(removed: Boolean, vararg ids: Long) {
        dao.setHidden(removed, ids)
    }
}
