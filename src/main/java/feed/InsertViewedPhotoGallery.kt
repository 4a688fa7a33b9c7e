package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What PhotoGalleryClickHandler launches on the feed's scope after opening a gallery: the gallery (newsId) is
 * stored as viewed. completion is the launch's continuation slot, always null here.
 */
class InsertViewedPhotoGallery(
    private val viewModel: FeedViewModel,
    private val newsId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.markGalleryViewed(newsId)
    }
}
