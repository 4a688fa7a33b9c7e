/*
 * Drives full-screen ads through the ad widget that an AdBannerController builds over a Bridge
 * attached to a WebView. widget stores the rewarded and interstitial slot config first, then
 * builds the bridge and returns the widget. The tests request or create ads, then inspect the
 * widget's preloadedAds entry for the ad type. They also call the ad's listener directly and read
 * the page's answer with lastEvent after idling the main looper. stopContainer resets the global
 * container and the SDK flag after each test.
 */
package ads.slot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import ad.fullscreen.RewardedAd;
import adapters.WrapperHolder;
import ads.bridge.AdBannerController;
import ads.model.AdType;
import app.core4.SdkInitializer;
import app.prefs2.PreferenceStore;
import app.sdk.AdSlotResult;
import app.webview.handlers.Bridge;
import dicontext.GlobalInjection;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.StartRunner;

/** The mini app's full-screen ads through the ad widget NewsApp's start gives its bridge, answered by PreloadListener. */
@RunWith(StartRunner.class)
public class PreloadListenerTest {

    /**
     * JUnit creates a fresh instance for each test, so every test gets its own WebView and its own
     * record of evaluated script.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final WebView webView = new WebView(context);

    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private AdManager widget() {
        // Must be stored before the bridge and controller are built, so the widget sees rewarded
        // slot 11 and interstitial slot 21.
        PreferenceStore.putString("com.vk.superapp.advertisement", "key_advertisement_config",
                "{\"rewarded_slot_ids\":[11],\"interstitial_slot_ids\":[21]}");
        Bridge bridge = new Bridge();
        bridge.attach(webView);
        return new AdBannerController(bridge, null).adWidget;
    }

    @Test
    public void anInterstitialPreloadWithoutFillLeavesThePageUnansweredAndItsEntryIdle() throws Exception {
        AdManager widget = widget();
        // Requests an interstitial for app 7. Idling lets the load run to its no-fill result.
        widget.requestAd(context, 7L, AdType.INTERSTITIAL, false, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The entry keeps slot 21 but is idle with no loaded ad. No script was ever evaluated, so
        // the page got no event.
        AdManager.PreloadInfo entry = (AdManager.PreloadInfo) widget.preloadedAds.get(AdType.INTERSTITIAL);
        assertEquals(21, entry.slotId);
        assertEquals(false, entry.isLoading);
        assertEquals(null, entry.loadedAd);
        assertEquals(null, shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aRewardedAdClosedBeforeItsRewardIsDeniedAndOneRewardedFirstIsShown() throws Exception {
        AdManager widget = widget();
        // a rewarded slot the page asked to show: createAndLoad gives the ad its PreloadListener
        widget.createAndLoad(context, 7L, new AdSlotResult.Id(11, AdType.REWARD), true, true, false);
        // The ad is pulled from the REWARD entry and its listener kept, so the test can fire
        // display, reward and dismiss callbacks by hand.
        RewardedAd ad = (RewardedAd) ((AdManager.PreloadInfo) widget.preloadedAds.get(AdType.REWARD)).ad;
        RewardedAd.RewardedAdListener listener = ad.listener;
        // the stand-in ad SDK first reports no fill (the page hears CONNECTION_LOST); the listener stays the ad's
        shadowOf(Looper.getMainLooper()).idle();

        // Display followed by dismiss with no reward in between makes the page hear
        // ShowNativeAdsFailed with error_code 4.
        listener.onDisplay(ad);
        listener.onDismissed(ad);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject denied = lastEvent();
        assertEquals("VKWebAppShowNativeAdsFailed", denied.getString("type"));
        assertEquals(4, denied.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // Display, then reward, then dismiss gives ShowNativeAdsResult, and the widget's ad state
        // stays on slot 11.
        listener.onDisplay(ad);
        listener.onReward(new WrapperHolder(null), ad);
        listener.onDismissed(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VKWebAppShowNativeAdsResult", lastEvent().getString("type"));
        assertEquals(11, widget.adState.slotId);
    }

    @Test
    public void aFilledRewardedSlotIsKeptForThePagesShow() {
        AdManager widget = widget();
        // All three flags false: the ad is loaded for the widget's preload entry only.
        widget.createAndLoad(context, 7L, new AdSlotResult.Id(11, AdType.REWARD), false, false, false);
        AdManager.PreloadInfo entry = (AdManager.PreloadInfo) widget.preloadedAds.get(AdType.REWARD);
        RewardedAd ad = (RewardedAd) entry.ad;

        // a filled slot: RewardedAd.onBidReceived reports it as onShow
        ad.listener.onShow(ad);
        // Right after onShow the entry is no longer loading, holds this ad as loadedAd and counts
        // as fresh.
        assertEquals(false, entry.isLoading);
        assertEquals(ad, entry.loadedAd);
        assertEquals(true, entry.isFresh());
    }

    /**
     * Same parsing as the slot tests: cut the fixed prefix and the last three characters, parse
     * the rest and return its detail.
     */
    private JSONObject lastEvent() throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        return new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");
    }
}
