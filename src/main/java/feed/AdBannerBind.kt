package feed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What NativeAdViewHolder.bind launches on the holder's scope: waits for the item's banner (BannerHolder.getBanner),
 * keeps its handle on the holder (released on recycle or detach) and swaps the loading placeholder for the ad
 * layout. The ad SDK loads nothing here, so no banner arrives and the placeholder stays until the holder goes.
 * completion is the launch's continuation slot, always null here.
 */
class AdBannerBind(
    private val holder: NativeAdViewHolder,
    private val item: NewsItem.AdsBanner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val banner = item.bannerReceiver.getBanner()
        holder.adHandle = banner
        (holder.binding.frameView as View).visibility = View.GONE
        (holder.binding.titleView as View).visibility = View.VISIBLE
    }
}
