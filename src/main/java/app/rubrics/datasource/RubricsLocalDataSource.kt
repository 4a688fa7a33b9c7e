/*
 * Reads and writes rubrics through RubricDao, mapping stored entities to and from RubricData or
 * UserSelectedRubric models. Saving remote rubrics also seeds the user-selected table, but only
 * while that table is empty. The seed is the given rubrics plus two built-in entries: a main-page
 * rubric and the rubric built by PhotoGalleryRubric.
 */
package app.rubrics.datasource

import app.device.PhotoGalleryRubric
import app.entity.RubricEntity
import app.entity.UserSelectedRubricEntity
import app.storage.dao.RubricDao
import mainpage.RubricData
import mainpage.UserSelectedRubric
import ru.pelraro.mailnews.R

class RubricsLocalDataSource(
    val rubricDao: RubricDao,
    private val rubricResources: PhotoGalleryRubric
) {

    /**
     * Returns two fixed entries: a main-page rubric with id -2, parent 0 and number Int.MIN_VALUE,
     * followed by whatever rubricResources.buildRubric returns.
     */
    fun buildRubricList(): List<RubricData> {
        val mainPageRubricName = rubricResources.context.getString(R.string.rubric_name_main_page)
        val result = mutableListOf<RubricData>()

        // Главная
        result.add(
            RubricData(-2, 0, mainPageRubricName, Int.MIN_VALUE)
        )

        result.add(rubricResources.buildRubric())

        return result
    }

    /**
     * Получить рубрики из локального источника
     */
    suspend fun getRubrics(): List<RubricData> {
        return rubricDao.getRubrics().let {
            mapToRubricItems(it)
        }
    }

    suspend fun getUserSelectedRubrics(): List<UserSelectedRubric> {
        return rubricDao.getSelectedRubrics().let {
            mapToUserSelectedRubricItems(it)
        }
    }

    /**
     * Сохранить рубрики
     */
    suspend fun saveRemoteRubrics(rubrics: List<RubricData>) {
        rubricDao.insertRubrics(
                rubrics
                    .map {
                        RubricEntity(
                            it.id,
                            it.parentId,
                            it.name,
                            it.number
                        )
                    }
            )
        // Seeding reuses the same argument list, not the rows just stored.
        insertUserSelectedRubricsIfNeeded(rubrics)
    }

    fun mapToRubricItems(rubricEntities: List<RubricEntity>): List<RubricData> {
        return rubricEntities.map {
            RubricData(
                it.id,
                it.parentId,
                it.name,
                it.number
            )
        }
    }

    fun mapToUserSelectedRubricItems(
        rubricEntities: List<UserSelectedRubricEntity>
    ): List<UserSelectedRubric> {
        return rubricEntities.map {
            UserSelectedRubric(
                it.rubricId,
                it.position
            )
        }
    }

    suspend fun insertUserSelectedRubricsIfNeeded(
        rubrics: List<RubricData>
    ) {
        // Any existing selection, even a single row, blocks reseeding, so later saves leave
        // existing selections unchanged.
        if (rubricDao.getSelectedRubrics().isNotEmpty()) {
            return
        }
        // Example: three remote rubrics give five selected entries, with the two built-in ones
        // appended last.
        val userRubrics = rubrics + buildRubricList()

        rubricDao.insertSelectedRubrics(
            userRubrics
                .map {
                    // The rubric's number becomes its initial position.
                    UserSelectedRubricEntity(
                        it.id,
                        it.number
                    )
                }
        )
    }
}
