package app.rubrics.datasource

import app.news.NewsApi
import mainpage.MainPageState
import mainpage.PhotoGalleriesPagedData
import mainpage.PhotoGalleryData
import mapping.RubricMapper
import ru.pelraro.mailnews.data.model.NewsData

/** The rubric pages and photo galleries of the news API, mapped to the feed's models. */
class RubricsDataSource(
    private val api: NewsApi,
    private val mapper: RubricMapper
) {

    suspend fun getMainPage(): MainPageState.Main =
        mapper.toMainPage(api.getMainPage())

    suspend fun getRubricPage(rubricId: Long): MainPageState.Rubric =
        mapper.toRubricPage(api.getMainPageForRubric(rubricId))

    /** News of the rubric published before [toDate] (seconds). */
    suspend fun getRubricNewsPage(rubricId: Long, toDate: Long): List<NewsData> =
        mapper.toNews(api.getRubricNews(rubricId, toDate).result)

    suspend fun getPhotoGalleriesPage(page: Int, toDate: Long): PhotoGalleriesPagedData =
        mapper.toGalleriesPage(api.getGalleries(page, toDate))

    suspend fun getPhotoGallery(id: Long): PhotoGalleryData =
        mapper.toGallery(api.getGalleryById(id))
}
