/*
 * Exercises how mini-app ads pick a slot and how a failure reaches the page. The first two tests
 * run under StartRunner with real app services. One stores the ad config in preferences and sends
 * a check-native-ads call through a Bridge attached to a WebView. The other loads a banner handle,
 * then reads the page's last event with lastEvent. The last test drives an AdSlotManager directly
 * through updateIds, loadAd, setAdSlot and release. stopContainer clears the global container and
 * the SDK flag after each test.
 */
package ads.slot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import ads.bridge.AdBannerController;
import ads.model.AdSlotSkipInfo;
import ads.model.AdType;
import ads.model.BannerAdUiData;
import adsdk.AdHandle;
import ads.model.SkipReason;
import app.core4.SdkInitializer;
import app.prefs2.PreferenceStore;
import app.sdk.AdManager;
import app.sdk.AdSlotResult;
import app.superapp.SuperappServices;
import app.webview.handlers.Bridge;
import dicontext.GlobalInjection;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.StartRunner;

/** A mini app's rewarded ad through the slot manager NewsApp's start hands out, with the ads remote config stored. */
@RunWith(StartRunner.class)
public class AdSlotManagerTest {

    @After
    public void stopContainer() {
        // Clearing the global container and resetting the initialized flag keeps services set up
        // in one test from carrying into the next.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void thePagesCheckWithoutFillOnEachRewardedSlotFallsBackToTheInterstitialOnesThenIsFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The config lists two rewarded slots (11, 12), one interstitial slot (21) and a default
        // slot 5. It is stored before the bridge and ad manager are fetched.
        PreferenceStore.putString("com.vk.superapp.advertisement", "key_advertisement_config", "{\"rewarded_slot_ids\":[11,12],\"interstitial_slot_ids\":[21],"
                + "\"default_slot\":{\"slot_id\":5}}");
        Bridge bridge = new Bridge();
        WebView webView = new WebView(context);
        bridge.attach(webView);
        AdManager slots = SuperappServices.getSuperappAdBridge().getAdManager();

        // Binds the bridge to a presenter for mini app 7, so the ad call below has an app to act
        // for.
        bridge.bind(new app.browser.game.BaseAppPresenter(null, new app.browser.game.EntryScreenData(new io.Route.AppRoute(
                new app.leaderboard.ApiApplication(7L, "Quiz", "mini_app"), null, null, null, null, app.launch.EntryPoint.UNKNOWN))));

        bridge.VKWebAppCheckNativeAds("{\"ad_format\":\"reward\"}");
        // Idling the main looper runs the posted loads and the answer to the page before anything
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        Map<Integer, AdSlotSkipInfo> skipped = slots.getSlots();
        // Exactly three slots are skipped with no ad: both rewarded ones first, then the
        // interstitial fallback 21. The default slot 5 does not appear among them.
        assertEquals(3, skipped.size());
        assertEquals(new AdSlotSkipInfo(AdType.REWARD, SkipReason.NETWORK_NO_AD), skipped.get(11));
        assertEquals(new AdSlotSkipInfo(AdType.REWARD, SkipReason.NETWORK_NO_AD), skipped.get(12));
        assertEquals(new AdSlotSkipInfo(AdType.INTERSTITIAL, SkipReason.NETWORK_NO_AD), skipped.get(21));
        assertEquals(5, slots.getState().getStatus());
        assertEquals("VKWebAppCheckNativeAdsFailed", lastEvent(webView).getString("type"));
    }

    @Test
    public void aBannerWithoutFillAnswersThePageThatShowBannerAdFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bridge bridge = new Bridge();
        WebView webView = new WebView(context);
        bridge.attach(webView);
        // A banner handle for slot 30, whose listener reports to the ad widget of an
        // AdBannerController over the same bridge.
        AdHandle banner = new AdHandle(30, context);
        banner.listener = new BannerListener(new AdBannerController(bridge, null).adWidget, context,
                BannerAdUiData.DEFAULT, false);

        banner.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("VKWebAppShowBannerAdFailed", lastEvent(webView).getString("type"));
    }

    /**
     * Takes the last script run in the WebView, drops the fixed prefix and the last three
     * characters, and parses the event's init object to return its detail. It throws if no script
     * ran.
     */
    private static JSONObject lastEvent(WebView webView) throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        return new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");
    }

    @Test
    public void theMiniAppsOwnSlotsComeFirstAndASlotWithoutFillIsTriedAgainOnlyAfterRelease() {
        // The constructor arguments are not read back anywhere in this test.
        AdSlotManager slots = new AdSlotManager(null, 1);
        // Rewarded ids 1 and 2 and interstitial id 3. loadAd returns the first rewarded id not yet
        // marked.
        slots.updateIds(List.of(1, 2), List.of(3), null);
        assertEquals(new AdSlotResult.Id(1, AdType.REWARD), slots.loadAd(AdType.REWARD, true, false).blockingGet());

        // Marking a slot with false counts it as unfilled, so the next load moves on: 1, then 2,
        // then the interstitial 3.
        slots.setAdSlot(new AdSlotResult.Id(1, AdType.REWARD), false);
        assertEquals(new AdSlotResult.Id(2, AdType.REWARD), slots.loadAd(AdType.REWARD, true, false).blockingGet());
        slots.setAdSlot(new AdSlotResult.Id(2, AdType.REWARD), false);
        assertEquals(new AdSlotResult.Id(3, AdType.INTERSTITIAL), slots.loadAd(AdType.REWARD, true, false).blockingGet());
        // With the second argument false and both rewarded slots marked, interstitial 3 is not
        // offered and the result is Empty.
        assertEquals(AdSlotResult.Empty.instance, slots.loadAd(AdType.REWARD, false, false).blockingGet());

        slots.release();
        // After release the marks are gone, so loading starts again from rewarded slot 1.
        assertEquals(new AdSlotResult.Id(1, AdType.REWARD), slots.loadAd(AdType.REWARD, true, false).blockingGet());
    }
}
