package rubrics

import app.news.NewsApi
import ru.pelraro.mailnews.data.dto.NewsItemDto
import ru.pelraro.mailnews.data.model.NewsData

/**
 * The news API as the news viewer reads it (RubricsModule.newsApi): [service] loads one news item
 * by its id from the app's NewsApi (news/v2/getNewsById on the api host of NewsModule).
 */
class NewsApiClient(api: NewsApi) {
    val service: NewsByIdService = NewsByIdService(api)
}

class NewsByIdService(private val api: NewsApi) {

    /** The item as the screens hold it; errors of the request are not caught here. */
    suspend fun getNews(id: Long): NewsData = toNewsData(api.getNewsById(id))

    companion object {
        /**
         * Wire item -> screen item: image_A is the list image, image_full the large one; the date
         * stays in seconds.
         */
        @JvmStatic
        fun toNewsData(dto: NewsItemDto): NewsData =
            NewsData(dto.itemId, dto.title, dto.url, dto.imageA, dto.imageFull, dto.source, dto.date)
    }
}
