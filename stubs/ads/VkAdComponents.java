// Stand-in for the sign-in SDK's ad components (recovered name ads.VkAdComponents): the maker's ad SDK can't be
// had here, so its ad manager loads nothing and its ids are null, as NullAdComponents gives them.
package ads;

import app.sdk.AdComponents;
import app.sdk.AdManager;
import app.sdk.IdProvider;
import app.sdk.NullAdComponents;

public final class VkAdComponents implements AdComponents {
    private final NullAdComponents none = new NullAdComponents();

    @Override
    public AdManager getAdManager() {
        return none.getAdManager();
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
