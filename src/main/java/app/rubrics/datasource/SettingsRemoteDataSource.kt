/*
 * Exposes NewsApi and resolves a session id to the nullable uid from the API response.
 */
package app.rubrics.datasource

import app.news.NewsApi

class SettingsRemoteDataSource(
    private val remoteApi: NewsApi
) {
    val api: NewsApi get() = remoteApi

    suspend fun getUid(sessionId: String): String? {
        return remoteApi.getUid(sessionId).uid
    }

}
