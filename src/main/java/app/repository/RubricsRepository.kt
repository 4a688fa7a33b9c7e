/*
 * Reads rubrics from the local store, optionally followed by the built default list, replaces the
 * stored user selection, and fetches remote rubrics, keeping only those whose parentId is 0.
 */
package app.repository

import app.entity.UserSelectedRubricEntity
import app.rubrics.datasource.RubricsLocalDataSource
import app.rubrics.datasource.RubricsRemoteDataSource
import mainpage.RubricData
import mainpage.UserSelectedRubric

class RubricsRepository(
    val local: RubricsLocalDataSource,
    private val remote: RubricsRemoteDataSource
) {
    /**
     * With the default true, the result is the stored rubrics followed by buildRubricList's
     * output, while false returns the stored rubrics only.
     */
    suspend fun getLocalRubrics(withVisibleDefaults: Boolean = true): List<RubricData> {
        return when (withVisibleDefaults) {
            false -> local.getRubrics()
            true  -> local.getRubrics() + local.buildRubricList()
        }
    }

    suspend fun saveRubrics(ids: List<UserSelectedRubric>) {
        // the list is the whole selection: the rows of rubrics taken off go (the DAO's transaction)
        local.rubricDao.replaceSelectedRubrics(ids.map {
            UserSelectedRubricEntity(it.rubricId, it.position)
        })
    }

    suspend fun loadRemoteRubrics(): List<RubricData> {
        return remote.getRubrics().filter { it.parentId == 0L }
    }

    companion object
}
