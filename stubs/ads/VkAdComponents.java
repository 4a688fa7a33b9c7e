// Stand-in for the sign-in SDK's ad components (recovered name ads.VkAdComponents): its ad manager is the app's
// slot manager (ads.slot.AdSlotManager, slots from the stored ads remote config); the maker's ad SDK can't be had
// here, so its ids are null, as NullAdComponents gives them.
package ads;

import app.sdk.AdComponents;
import app.sdk.AdManager;
import app.sdk.IdProvider;
import app.sdk.NullAdComponents;

public final class VkAdComponents implements AdComponents {
    private final NullAdComponents none = new NullAdComponents();
    private final AdManager adManager = new ads.slot.AdSlotManager(null, 1);

    @Override
    public AdManager getAdManager() {
        return adManager;
    }

    @Override
    public IdProvider getIdProvider() {
        return none.getIdProvider();
    }

    @Override
    public Ads getAds() {
        return none.getAds();
    }
}
