/*
 * Loads one banner the first time it is asked for, then returns that same handle on every later
 * call.
 */
package ads.banners

import adsdk.AdHandle

class BannerHolder(
    private val bannerLoader: BannerLoader,
) {
    private var cachedBanner: AdHandle? = null

    suspend fun getBanner(): AdHandle {
        cachedBanner?.let { return it }
        bannerLoader.loadBanners(1)
        // Suspends until the loader delivers a banner.
        val banner = bannerLoader.bannerRequests.delegate.receive()
        cachedBanner = banner
        return banner
    }
}
