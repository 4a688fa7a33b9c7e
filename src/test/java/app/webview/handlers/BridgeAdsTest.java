/*
 * Exercises the ad calls a mini-app page makes through Bridge: checking, hiding and showing a
 * banner, and showing native ads. Each test attaches a Bridge to a Robolectric WebView and calls a
 * bridge method with a JSON string, as a page would. It then runs the main looper and parses the
 * last evaluated script, a window.dispatchEvent CustomEvent whose detail holds the type and data.
 * Calls that depend on the shown mini app are preceded by bind with a presenter for an app route,
 * and without that bind the banner show call is refused.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.core4.SdkInitializer;
import app.prefs2.PreferenceStore;
import app.launch.EntryPoint;
import app.leaderboard.ApiApplication;
import dicontext.GlobalInjection;
import io.Route;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** A mini-app page's ad calls through its bridge, with the superapp SDK NewsApp's start sets up. */
@RunWith(StartRunner.class)
public class BridgeAdsTest {

    /**
     * The start runner sets up a global container and SDK, and both are cleared here so no test
     * sees another test's state.
     */
    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void bannerCheckIsAnsweredWithTheBannerStateUnderTheRequestId() throws Exception {
        // No bind here: the banner check is answered even with no mini app known.
        Bridge bridge = new Bridge();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);

        bridge.VKWebAppCheckBannerAd("{\"request_id\":\"b1\"}");
        // The reply is posted to the main looper, so the looper must run before the script can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        // The script is the prefix, then a JSON object, then a trailing "));". Cutting both ends
        // off leaves the object whose detail is the event.
        JSONObject event = new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");

        assertEquals("VKWebAppCheckBannerAdResult", event.getString("type"));
        JSONObject data = event.getJSONObject("data");
        assertEquals("b1", data.getString("request_id"));
        // No banner is shown yet: no size
        assertEquals(0, data.getInt("banner_width"));
        assertEquals(0, data.getInt("banner_height"));
    }

    @Test
    public void nativeAdsOfTheShownAppAnswerThePageWhenNoneLoadsAndAnUnknownFormatIsRefused() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);
        // bind gives the bridge a presenter for mini app 7, so the native-ad calls have an app to
        // act for.
        bridge.bind(new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(
                new ApiApplication(7L, "Quiz", "mini_app"), null, null, null, null, EntryPoint.UNKNOWN))));

        // banner is not a format this call accepts, so it is refused with code 5.
        bridge.VKWebAppShowNativeAds("{\"ad_format\":\"banner\"}");
        JSONObject refused = awaitEvent(webView, "ShowNativeAds");
        assertEquals("VKWebAppShowNativeAdsFailed", refused.getString("type"));
        assertEquals(5, errorCode(refused));

        // the ad SDK is a stand-in: no slot of the ads config has an ad
        PreferenceStore.putString("com.vk.superapp.advertisement", "key_advertisement_config", "{\"rewarded_slot_ids\":[11],\"interstitial_slot_ids\":[21]}");
        // With a valid format the call gets as far as loading an ad for the configured slots. None
        // yields an ad, so it fails with code 3.
        bridge.VKWebAppShowNativeAds("{\"ad_format\":\"reward\",\"request_id\":\"n1\"}");
        // Waiting on the request id instead of the type distinguishes this reply from the earlier
        // failure, whose script also contains ShowNativeAds.
        JSONObject none = awaitEvent(webView, "\"n1\"");
        assertEquals("VKWebAppShowNativeAdsFailed", none.getString("type"));
        assertEquals(3, errorCode(none));
    }

    /** The last event once one whose script names part came (the ad SDK answers off the main thread). */
    private static JSONObject awaitEvent(WebView webView, String part) throws Exception {
        // Polls for up to ten seconds in 20 ms steps, running the main looper each time so replies
        // posted from other threads are dispatched. If part never shows up, the loop simply ends
        // and whatever script came last is parsed.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(part);) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        return new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");
    }

    private static int errorCode(JSONObject event) throws Exception {
        // In the failure events these tests read, the numeric code sits at
        // data.error_data.error_code.
        return event.getJSONObject("data").getJSONObject("error_data").getInt("error_code");
    }

    @Test
    public void bannerHideIsAnsweredWithSuccessUnderTheRequestId() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);

        // Hiding when no banner is shown still succeeds.
        bridge.VKWebAppHideBannerAd("{\"request_id\":\"h1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        // Two events are dispatched for this call, and only the last one, the call's answer, is
        // read here.
        JSONObject event = new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");

        // BannerHideAction sent the hidden-banner event first; the call's answer is the last
        assertEquals("VKWebAppHideBannerAdResult", event.getString("type"));
        JSONObject data = event.getJSONObject("data");
        assertEquals("h1", data.getString("request_id"));
        // A true result with zero width reports the banner as hidden.
        assertEquals(true, data.getBoolean("result"));
        assertEquals(0, data.getInt("banner_width"));
    }

    @Test
    public void aBannerIsShownOnlyForAKnownMiniAppAndWithNoBannerLoadedTheCallFails() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);
        // The bridge has no bound mini app, so showing a banner fails with code 1.
        bridge.VKWebAppShowBannerAd("{\"request_id\":\"s1\"}");
        JSONObject unknown = lastEvent(webView);
        assertEquals("VKWebAppShowBannerAdFailed", unknown.getString("type"));
        assertEquals(1, unknown.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // BannerAdAction: the mini app shown, but the ad SDK (a stand-in) has loaded no banner
        Bridge shown = new Bridge();
        WebView page = new WebView(RuntimeEnvironment.getApplication());
        shown.attach(page);
        // The second bridge is bound to mini app 31 and passes the app check, so its failure comes
        // from the missing banner instead.
        shown.bind(new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(
                new ApiApplication(31L, "Quiz", "mini_app"), null, null, null, null, EntryPoint.UNKNOWN))));
        shown.VKWebAppShowBannerAd("{\"banner_location\":\"top\",\"request_id\":\"s2\"}");
        JSONObject failed = lastEvent(page);
        assertEquals(failed.toString(), "VKWebAppShowBannerAdFailed", failed.getString("type"));
        assertEquals("s2", failed.getJSONObject("data").getString("request_id"));
        // error_reason names the unloaded slot, which separates this failure from the unknown-app
        // one above.
        assertEquals("Banner ad slot not loaded", failed.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    /**
     * Unlike awaitEvent this does not wait, which suits replies posted on the main looper that a
     * single idle delivers.
     */
    private static JSONObject lastEvent(WebView webView) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        return new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");
    }
}
