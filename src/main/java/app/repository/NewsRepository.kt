/*
 * Loads rubric pages and photo galleries from the rubrics data source and keeps them in NewsCache
 * so that later pages can extend them. The next-page methods read the state written by the
 * first-page calls and throw if that state is missing, so getMainPageForRubric and
 * getPhotoGalleries must run first for a rubric or gallery list.
 */
package app.repository

import app.rubrics.datasource.RubricsDataSource
import cache.NewsCache
import mainpage.MainPageState.Rubric as CachedRubricPage
import mainpage.MainPageState.PhotoGallery
import mainpage.MainPageState.RubricPage
import mainpage.PhotoGalleriesPagedData
import mainpage.PhotoGalleryData
import ru.pelraro.mailnews.data.model.NewsData
import java.util.concurrent.TimeUnit

class NewsRepository(
    private val newsCache: NewsCache,
    val rubricsApiService: RubricsDataSource
) {

    /**
     * This always hits the network and overwrites the cached page. It seeds the entry that
     * getRubricNewsNextPage requires.
     */
    suspend fun getMainPageForRubric(rubricId: Long): CachedRubricPage {
        val rubricPage = rubricsApiService.getRubricPage(rubricId)
        newsCache.rubricPages[rubricId] = rubricPage
        return rubricPage
    }

    suspend fun getPhotoGalleries(): PhotoGallery {
        // The first-page time, in seconds, is saved and reused for every later page, so all pages
        // are requested against the same moment.
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val data: PhotoGalleriesPagedData = rubricsApiService.getPhotoGalleriesPage(1, timestamp)
        newsCache.watchGalleriesPagedData = data
        newsCache.watchGalleriesTimestamp = timestamp
        return newsCache.toPhotoGallery(data)
    }

    suspend fun getPhotoGalleriesNextPage(): PhotoGallery {
        val lastPagedData = newsCache.watchGalleriesPagedData ?: error("local photo galleries data is null")
        val newPagedData = rubricsApiService.getPhotoGalleriesPage(
            lastPagedData.page + 1,
            newsCache.watchGalleriesTimestamp
        )
        // The cache is read again after the network call, so the new items are appended to
        // whatever is stored at that moment.
        val currentPagedData = newsCache.watchGalleriesPagedData ?: error("photo galleries data is null")
        // The new page number comes from the response, pagesTotal stays as first loaded, and the
        // items are appended. For example, 20 stored items plus 20 new ones gives 40 on page 2.
        val mergedPagedData = PhotoGalleriesPagedData(
            newPagedData.page,
            currentPagedData.pagesTotal,
            currentPagedData.items + newPagedData.items
        )
        newsCache.watchGalleriesPagedData = mergedPagedData
        return newsCache.toPhotoGallery(mergedPagedData)
    }

    suspend fun getPhotoGalleryById(id: Long): PhotoGalleryData {
        // Cached galleries never expire, so a given id is fetched at most once unless the cache is
        // cleared.
        val cached = newsCache.photoGalleriesData[id]
        if (cached != null) {
            return cached
        } else {
            val data = rubricsApiService.getPhotoGallery(id)
            newsCache.photoGalleriesData[id] = data
            return data
        }
    }

    suspend fun getRubricNewsNextPage(rubricId: Long): RubricPage {
        val rubricPage = newsCache.rubricPages[rubricId] ?: error("local rubric page is null")
        // The cursor is the last (oldest) item's timestamp. Only when there are no items does it
        // fall back to the oldest hot news.
        var lastToken = rubricPage.news.lastOrNull()?.dateSeconds
        if (lastToken == null) {
            lastToken = rubricPage.hotNews.minByOrNull { it.dateSeconds }?.dateSeconds
        }
        val lastTimestamp: Long = lastToken ?: error("local news are empty")
        // The cursor minus one starts below the last loaded item. For example, an item at 1000
        // makes the request use 999.
        val nextPageNews = rubricsApiService.getRubricNewsPage(rubricId, lastTimestamp - 1)
        val newItems = rubricPage.news + nextPageNews
        // The cache keeps all loaded news, but only the new page is returned. An empty page marks
        // the rubric as having no more items.
        newsCache.rubricPages[rubricId] = CachedRubricPage(
            rubricPage.hotNews,
            rubricPage.subrubricNews,
            newItems,
            nextPageNews.isNotEmpty()
        )
        return RubricPage(nextPageNews, nextPageNews.isNotEmpty())
    }
}
