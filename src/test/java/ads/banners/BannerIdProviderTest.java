/*
 * Checks the feed ad positions that BannerIdProvider hands out from the remote "ads" settings.
 * controller builds an AdsFeatureController over an AppExecutor whose only config factory returns
 * fixed enabled, first-position and interval values. provider wires that controller into a
 * BannerLoader and the provider. Each test then asks takeIds for a count of ids, optionally after
 * a last shown id.
 */
package ads.banners;

import static org.junit.Assert.assertEquals;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.executor.AppExecutor;
import app.remoteconfig.AdsConfig;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController;

@RunWith(RobolectricTestRunner.class)
public class BannerIdProviderTest {

    /** The "ads" section as the remote config would give it. */
    private static AdsFeatureController controller(boolean enabled, int first, int interval) throws Exception {
        RemoteConfigItem.RemoteConfigItemFactory factory = reader -> new AdsConfig() {
            @Override public String getSectionName() { return "ads"; }
            @Override public boolean isEnabled() { return enabled; }
            @Override public int getFirstAdPosition() { return first; }
            @Override public int getAdInterval() { return interval; }
        };
        // The factory ignores the reader it is given, so the empty JSONObject has no effect and
        // every value comes from the anonymous AdsConfig above.
        AppExecutor executor = new AppExecutor(new ConfigReader(new JSONObject()), Collections.singletonList(factory));
        return new AdsFeatureController(executor, null, null);
    }

    private static BannerIdProvider provider(AdsFeatureController controller) {
        BannerLoader loader = new BannerLoader(RuntimeEnvironment.getApplication(), controller,
                new BannerConfig(RuntimeEnvironment.getApplication()));
        return new BannerIdProvider(controller, loader);
    }

    @Test
    public void feedAdIdsStartAtTheFirstPositionAndSkipTheIntervalBetweenAds() throws Exception {
        BannerIdProvider ids = provider(controller(true, 5, 2));
        // With first 5 and interval 2, consecutive ids differ by interval + 1, so the list runs 5,
        // 5 + 3 = 8, 8 + 3 = 11, leaving two feed items between ads.
        assertEquals(Arrays.asList(5, 8, 11), ids.takeIds(3, null));
        // ids not above the last one shown end the list
        assertEquals(Collections.emptyList(), ids.takeIds(3, 5));
        // A count of zero gives an empty list, not an error.
        assertEquals(Collections.emptyList(), ids.takeIds(0, null));
    }

    @Test
    public void adsOffGiveNoIds() throws Exception {
        // With ads disabled, a positive count still yields no ids.
        assertEquals(Collections.emptyList(), provider(controller(false, 5, 2)).takeIds(3, null));
    }
}
