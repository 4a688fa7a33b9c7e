package ru.pelraro.contentapps.engine.activity

import io.reactivex.functions.Function
import ru.pelraro.mailnews.arch.database.DatabaseService
import ru.pelraro.mailnews.arch.models.Rubric

// Falls back to the main page when the rubric is not found
class RubricMapper(private val id: Long):
    Function<DatabaseService, Rubric> {
    /**
     * A missing rubric returns MAIN_PAGE, so the stream never emits null, which RxJava 2 rejects.
     */
    override fun apply(database: DatabaseService): Rubric {
        return database.getRubric(id) ?: Rubric.MAIN_PAGE
    }
}
