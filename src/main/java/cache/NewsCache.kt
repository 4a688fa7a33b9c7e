package cache

import mainpage.MainPageState
import mainpage.PhotoGalleriesPagedData
import mainpage.PhotoGalleryData

/** The pages NewsRepository loaded, kept in memory so the next page continues where the last one ended. */
class NewsCache {

    val rubricPages: MutableMap<Long, MainPageState.Rubric> = HashMap()

    val photoGalleriesData: MutableMap<Long, PhotoGalleryData> = HashMap()

    var watchGalleriesPagedData: PhotoGalleriesPagedData? = null

    /** The to_date (seconds) of the galleries' first page; the next pages are asked with it too. */
    var watchGalleriesTimestamp: Long = 0L

    /** The galleries loaded so far; more follow while the last page is before the last of all. */
    fun toPhotoGallery(data: PhotoGalleriesPagedData): MainPageState.PhotoGallery =
        MainPageState.PhotoGallery(data.items, data.page < data.pagesTotal)
}
