package mapping

import app.currency.Currency
import app.currency.CurrencyData
import app.currency.WeatherData
import mainpage.InformersData
import mainpage.MainPageRubricNewsData
import mainpage.MainPageState
import mainpage.PhotoGalleriesPagedData
import mainpage.PhotoGalleryData
import mainpage.PhotoGalleryFeedData
import ru.pelraro.mailnews.data.dto.InformersDto
import ru.pelraro.mailnews.data.dto.MainPageRubricNewsDto
import ru.pelraro.mailnews.data.dto.NewsMainPageResponse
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

    /** The main page: hot news, the informers, the main rubrics' news and the galleries. */
    fun toMainPage(response: NewsMainPageResponse): MainPageState.Main =
        MainPageState.Main(
            toNews(response.hotNews),
            toInformers(response.informer),
            response.mainRubrics.map { toRubricNews(it) },
            response.galleries.map { toGalleryFeedItem(it) }
        )

    /** The dollar and euro rates (an absent one stays null) and the weather. */
    fun toInformers(dto: InformersDto): InformersData {
        val currencies = dto.currency.map {
            // "minus" marks a falling rate; the icon follows it (mask 64).
            CurrencyData(
                it.link, it.rate, it.currencyType,
                Currency.Companion.fromStringValue(it.currencyType) ?: Currency.UNDEFINED,
                0f, it.increment == "minus", 0, 64
            )
        }
        return InformersData(
            currencies.firstOrNull { it.currencyType == Currency.USD },
            currencies.firstOrNull { it.currencyType == Currency.EUR },
            WeatherData(dto.weather.degree, "", dto.weather.image, dto.weather.url, "")
        )
    }
}
