/*
 * Fetches rubrics from NewsApi and maps each item of the response's result list into RubricData
 * field by field.
 */
package app.rubrics.datasource

import app.news.NewsApi
import mainpage.RubricData

/**
 * Запрос рубрик
 */
class RubricsRemoteDataSource( private val remoteApi: NewsApi) {

    suspend fun getRubrics(): List<RubricData> {
        return remoteApi.getRubrics()
            .result
            .map {
                RubricData(
                    it.id,
                    it.parentId,
                    it.name,
                    it.number
                )
            }
    }

}
