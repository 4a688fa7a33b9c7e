/*
 * Records the loaded banner: called with two numbers, it builds a BannerAdInfo from the provider,
 * those numbers and the ad params, and sets it as the holder's current banner.
 */
package ads.slot;

import kotlin.Unit;
import ads.model.BannerAdUiData;
import adsdk.AdHandle;
import rs.Function2;
import ss.Lambda;

public final class SlotTimeoutUpdater extends Lambda implements Function2 {
    public final BannerAdUiData adParams;
    public final AdManager slotHolder;
    public final AdHandle provider;

    public SlotTimeoutUpdater(AdManager bannerAdLoader, AdHandle adHandle, BannerAdUiData params) {
        super(2);
        this.slotHolder = bannerAdLoader;
        this.provider = adHandle;
        this.adParams = params;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        // The second argument goes before the first in the BannerAdInfo constructor.
        this.slotHolder.currentBanner = new AdManager.BannerAdInfo(this.provider, intValue2, intValue, this.adParams);
        return Unit.INSTANCE;
    }
}
