package mapping

import mainpage.MainPageRubricNewsData
import mainpage.MainPageState
import mainpage.PhotoGalleriesPagedData
import mainpage.PhotoGalleryData
import mainpage.PhotoGalleryFeedData
import ru.pelraro.mailnews.data.dto.MainPageRubricNewsDto
import ru.pelraro.mailnews.data.dto.NewsItemDto
import ru.pelraro.mailnews.data.dto.NewsRubricMainPageResponse
import ru.pelraro.mailnews.data.dto.PhotoGalleriesFeedResponse
import ru.pelraro.mailnews.data.dto.PhotoGalleryFeedItemDto
import ru.pelraro.mailnews.data.dto.PhotoGalleryResponse
import ru.pelraro.mailnews.data.model.NewsData
import rubrics.NewsByIdService

/** Wire responses of the news API -> the models the feed and its cache hold. */
class RubricMapper {

    fun toNews(items: List<NewsItemDto>): List<NewsData> = items.map { NewsByIdService.toNewsData(it) }

    fun toRubricNews(dto: MainPageRubricNewsDto): MainPageRubricNewsData =
        MainPageRubricNewsData(dto.rubricId, dto.rubricName, toNews(dto.result))

    /** A rubric's first page; whether more pages follow is not known until the next request. */
    fun toRubricPage(response: NewsRubricMainPageResponse): MainPageState.Rubric =
        MainPageState.Rubric(
            toNews(response.hotNews),
            response.subrubricNews.map { toRubricNews(it) },
            toNews(response.news),
            response.news.isNotEmpty()
        )

    fun toGalleryFeedItem(dto: PhotoGalleryFeedItemDto): PhotoGalleryFeedData =
        PhotoGalleryFeedData(dto.id, dto.title, dto.url, dto.imageFull, dto.date, dto.photosCount)

    fun toGalleriesPage(response: PhotoGalleriesFeedResponse): PhotoGalleriesPagedData =
        PhotoGalleriesPagedData(response.page, response.pagesTotal, response.result.map { toGalleryFeedItem(it) })

    fun toGallery(response: PhotoGalleryResponse): PhotoGalleryData =
        PhotoGalleryData(
            response.photosCount,
            response.items.map { PhotoGalleryData.ItemData(it.image, it.description) },
            response.title,
            response.url
        )
}
