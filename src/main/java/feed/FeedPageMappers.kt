package feed

import kotlinx.coroutines.CoroutineScope
import mainpage.MainPageRubricNewsData
import mainpage.MainPageState
import ru.pelraro.mailnews.R

/**
 * The feed rows of a loaded page, as FeedViewModel builds them in coroutineScope: positions count
 * from zero again for each full page.
 */

/** The main page: the informers, the hot news (the first one big), then each main rubric's block. */
class MapNewsMainPage(
    private val itemMapper: NewsItemBuilder,
    private val page: MainPageState.Main
) : suspend (CoroutineScope) -> List<NewsItem> {

    override suspend fun invoke(scope: CoroutineScope): List<NewsItem> {
        startPage(itemMapper)
        val items = ArrayList<NewsItem>()
        informers(itemMapper, page)?.let { items.add(it) }
        NewsItemBuilder.appendNews(itemMapper, items, page.hotNews, true, null)
        for (rubric in page.mainRubricNews) {
            if (rubric.result.isEmpty() && rubric.rubricId == PHOTO_GALLERY_RUBRIC_ID) {
                // The photo gallery rubric has no news of its own: its block shows the galleries.
                items.add(NewsItem.Header(rubric.rubricName))
                items.addAll(itemMapper.toPhotoGalleries(page.galleries))
                items.add(moreButton(itemMapper, rubric))
            } else if (rubric.result.isNotEmpty()) {
                appendRubric(itemMapper, items, rubric)
            }
        }
        return items
    }
}

/** A rubric's first page: its hot news (the first one big), its subrubrics' blocks, then its news. */
class MapNewsRubricMainPage(
    private val itemMapper: NewsItemBuilder,
    private val page: MainPageState.Rubric
) : suspend (CoroutineScope) -> List<NewsItem> {

    override suspend fun invoke(scope: CoroutineScope): List<NewsItem> {
        startPage(itemMapper)
        val items = ArrayList<NewsItem>()
        NewsItemBuilder.appendNews(itemMapper, items, page.hotNews, true, null)
        for (subrubric in page.subrubricNews) {
            if (subrubric.result.isNotEmpty()) {
                appendRubric(itemMapper, items, subrubric)
            }
        }
        NewsItemBuilder.appendNews(itemMapper, items, page.news, false, null)
        return items
    }
}

/** The next page of a rubric: the rows shown so far (without their loading/empty marker), then its news. */
class TypeCallsItem(
    private val viewedItems: List<NewsItem>?,
    private val itemMapper: NewsItemBuilder,
    private val page: MainPageState.RubricPage
) : suspend (CoroutineScope) -> List<NewsItem> {

    override suspend fun invoke(scope: CoroutineScope): List<NewsItem> {
        val items = ArrayList<NewsItem>()
        viewedItems?.filterTo(items) { it !is NewsItem.Loading && it !is NewsItem.Empty }
        NewsItemBuilder.appendNews(itemMapper, items, page.news, false, null)
        return items
    }
}

/** A full page: positions count from zero, and the feed's banner positions are queued anew for appendNews. */
private fun startPage(itemMapper: NewsItemBuilder) {
    itemMapper.positionCounter = 0
    val banners = itemMapper.adPlacement
    banners.cachedIds = banners.takeIds(banners.controller.getAdsInFeed(), null).toMutableList()
}

/** The id PhotoGalleryRubric gives the photo gallery rubric. */
private const val PHOTO_GALLERY_RUBRIC_ID = -3L

private fun appendRubric(itemMapper: NewsItemBuilder, items: MutableList<NewsItem>, rubric: MainPageRubricNewsData) {
    items.add(NewsItem.Header(rubric.rubricName))
    NewsItemBuilder.appendNews(itemMapper, items, rubric.result, false, null)
    items.add(moreButton(itemMapper, rubric))
}

private fun moreButton(itemMapper: NewsItemBuilder, rubric: MainPageRubricNewsData): NewsItem =
    NewsItem.Button2(rubric.rubricId, rubric.rubricName, itemMapper.context.getString(R.string.main_more_news))

/** The dollar, euro and weather row; none while a rate is missing. */
private fun informers(itemMapper: NewsItemBuilder, page: MainPageState.Main): NewsItem? {
    val usd = page.informers.usd ?: return null
    val eur = page.informers.eur ?: return null
    val weather = page.informers.weather
    return NewsItem.Informers(
        NewsItemBuilder.toCurrencyItem(itemMapper, usd, R.drawable.ic_currency_dollar),
        NewsItemBuilder.toCurrencyItem(itemMapper, eur, R.drawable.ic_currency_euro),
        NewsItem.Informers.Weather(
            weather.image?.let { itemMapper.formatters.resolveIconResId(itemMapper.context, it) },
            weather.degrees ?: "",
            weather.url ?: ""
        )
    )
}
