/*
 * Turns news items into locally stored favorites and back, and looks up a favorite's url from the
 * remote API by its type. addFavorite and getAllLocalFavorite go through store.dao;
 * getAllLocalFavorite rebuilds NewsData from each row and lets mapper make the article.
 * getNewsUrlById picks one of three endpoints by articleType and writes the url back to the row.
 * removeFavorites only marks rows, and clearFavorites later deletes hidden rows.
 */
package rubrics

import app.favorites.FavNewsItem
import app.repository.ArticleStore
import app.repository.CommentStore
import app.view.ViewTypes
import app.view.typeOf
import app.suggest.ui.copy
import feed.NewsItem
import feed.NewsItemBuilder
import images.toImageUrlOrNull
import ru.pelraro.mailnews.data.model.NewsData

class FavoriteInteractor(
    val store: ArticleStore,
    private val remoteSource: CommentStore,
    private val mapper: NewsItemBuilder
) {

    suspend fun addFavorite(newsData: NewsData) {
        // Favorites added here always get the news type; newsData.imageUrl fills two image slots,
        // and the empty string and false fill slots that NewsData has no value for.
        val item = FavNewsItem(
            newsData.id, newsData.imageUrl, newsData.imageUrl, newsData.imageLargeUrl,
            typeOf(ViewTypes.ARTICLE_TYPE_NEWS), newsData.text, newsData.dateSeconds, "",
            newsData.source,
            newsData.title,
            newsData.url,
            false
        )
        store.dao.insert(arrayOf(item))
    }

    suspend fun getAllLocalFavorite(): List<NewsItem.NewsArticle> {
        val favorites = store.dao.getVisible()
        // The list is the reverse of getVisible's order, and i is the position in that reversed
        // list, so rows [A, B, C] map with C at 0 and A at 2. Null title, url or source becomes
        // "", and a null pubDate becomes 0L.
        return favorites.reversed().mapIndexed { i, favItem ->
            val data = NewsData(
                favItem.newsId,
                favItem.title ?: "",
                favItem.url ?: "",
                // First image variant that yields a usable url
                favItem.imageA?.toImageUrlOrNull()
                    ?: favItem.imageC?.toImageUrlOrNull()
                    ?: favItem.imageFull?.toImageUrlOrNull(),
                favItem.imageFull,
                favItem.source ?: "",
                favItem.pubDate ?: 0L
            )
            // The stored type (news, video, ...) tells the screen how the favorite opens.
            mapper.toNewsItem(
                data, i
            ).copy(articleType = favItem.itemType ?: 0)
        }
    }

    suspend fun getNewsUrlById(article: NewsItem.NewsArticle): String {
        // Any other articleType throws IllegalStateException through error(), before any request
        // or local write.
        val url = when (article.articleType) {
            typeOf(ViewTypes.ARTICLE_TYPE_NEWS) -> {
                // Remote failures are not caught here and reach the caller, unlike the local write
                // below.
                remoteSource.api.getNewsById(article.newsId).url
            }
            typeOf(ViewTypes.ARTICLE_TYPE_VIDEO) -> {
                remoteSource.api.getVideoById(article.newsId).url
            }
            typeOf(ViewTypes.ARTICLE_TYPE_INFOGRAPHIC) -> {
                remoteSource.api.getInfographicsById(article.newsId).url
            }
            else -> {
                error("Unknown type = ${article.articleType}")
            }
        }
        // Storing the url locally is best effort; failures are ignored
        runCatching {
            store.dao.updateUrl(article.newsId, url)
        }
        // The url is returned even when the local update failed.
        return url
    }

    suspend fun removeFavorites(vararg ids: Long) {
        // The spread passes the caller's ids on as a vararg; with no ids an empty array goes to
        // markRemoved.
        store.markRemoved(removed = true, ids = *ids)
    }

    suspend fun clearFavorites() {
        // Unlike removeFavorites, this deletes the rows: those it marked removed.
        store.dao.deleteHidden()
    }
}
