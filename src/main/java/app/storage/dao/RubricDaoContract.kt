package app.storage.dao

import app.entity.RubricEntity
import app.entity.UserSelectedRubricEntity
import kotlinx.coroutines.flow.Flow

/**
 * The calls of RubricDao. A replace empties the table and inserts the given rows; RubricDao runs
 * it inside one transaction.
 */
interface RubricDaoContract : dao.RubricDaoApi {

    suspend fun getRubrics(): List<RubricEntity>

    suspend fun getSelectedRubrics(): List<UserSelectedRubricEntity>

    fun observeRubrics(): Flow<List<RubricEntity>>

    fun observeSelectedRubrics(): Flow<List<UserSelectedRubricEntity>>

    suspend fun insertRubrics(list: List<RubricEntity>)

    suspend fun insertSelectedRubrics(list: List<UserSelectedRubricEntity>)

    suspend fun deleteRubrics()

    suspend fun deleteSelectedRubrics()

    suspend fun replaceRubrics(list: List<RubricEntity>) {
        deleteRubrics()
        insertRubrics(list)
    }

    suspend fun replaceSelectedRubrics(list: List<UserSelectedRubricEntity>) {
        deleteSelectedRubrics()
        insertSelectedRubrics(list)
    }
}
