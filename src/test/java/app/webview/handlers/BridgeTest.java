/*
 * Drives the Bridge JavaScript interface under Robolectric: a WebView gets the bridge attached,
 * page calls go in as JSON strings, and each answer is read back as the last script that WebView
 * evaluated. lastEvent idles the main looper before reading, so answers queued on the main thread
 * are evaluated first. The cases cover a handled call that updates the presenter, refused and
 * unreadable calls, a taptic call that reaches the vibrator, and result and failure events sent
 * from the host side. Presenter is a stub whose only recorded state is the last location it was
 * given.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.webkit.WebView;
import app.bridge.error.ClientErrorResponse;
import app.bridge.error.UnknownError;
import app.webapp.events.AddToFavoritesResponse;
import app.webapp.events.WebAppMethod;
import host.ActivityHost;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Every member returns a fixed value except setLocation, which stores its argument so a test
     * can see what the handler passed on. The field starts as "unset", so a later null can be told
     * apart from no call at all.
     */
    private static final class Presenter implements ActivityHost.MiniAppPresenter {
        String location = "unset";

        @Override public ActivityHost getView() { return null; }
        @Override public long getAppId() { return 42; }
        @Override public app.leaderboard.ApiApplication getApp() { return null; }
        @Override public long getId() { return 42; }
        @Override public void setLoading(boolean loading) { }
        @Override public void setLocation(String location) { this.location = location; }
        @Override public void startAutoRefresh() { }
        @Override public boolean isReady() { return true; }
        @Override public void setReady(boolean ready) { }
        @Override public boolean hasApp() { return false; }
        @Override public boolean isEnabled() { return true; }
        @Override public String buildQueryString(org.json.JSONObject params) { return ""; }
        @Override public void setDirty(boolean dirty) { }
        @Override public void setVisible(boolean visible) { }
        @Override public app.ui.UrlFragment getReferrer() { return null; }
        @Override public void setReferrer(String referrer) { }
        @Override public boolean isAvailable() { return true; }
        @Override public boolean canPurchase() { return false; }
        @Override public boolean isSubscribed() { return false; }
        @Override public boolean isVisibleInApp() { return true; }
        @Override public boolean isMobile() { return true; }
        @Override public boolean isBlocked() { return false; }
        @Override public Long getGroupId() { return null; }
        @Override public boolean isVisible() { return true; }
        @Override public java.util.Map<String, String> getParams() { return null; }
        @Override public app.launch.EntryPoint getEntryPoint() { return null; }
        @Override public String getTitle() { return null; }
        @Override public adapters.WrapperHolder getTracker() { return null; }
        @Override public app.statusbar.StatusBarStyler getBanner() { return null; }
        @Override public void setBanner(app.statusbar.StatusBarStyler banner) { }
        @Override public boolean isOwnedByUser() { return false; }
        @Override public String getLocalizedSource() { return null; }
        @Override public void updateApp(app.leaderboard.ApiApplication app) { }
        @Override public app.leaderboard.ApiApplication requireApp() { return null; }
        @Override public String getUrl() { return null; }
        @Override public String getSourceOrNull() { return null; }
        @Override public java.util.List<app.lifecycle.AppObserver> getEvents() { return null; }
        @Override public app.analytics.AppAnalytics getAnalytics() { return null; }
        @Override public app.launch.LaunchTracker getEntry() { return null; }
    }

    /**
     * Creates a WebView on the test application and attaches the bridge, after which the bridge's
     * answers show up as JavaScript evaluated on this WebView.
     */
    private static WebView page(Bridge bridge) {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);
        return webView;
    }

    /** The event detail the page's VKWebAppEvent listener receives from the last script. */
    private static JSONObject lastEvent(WebView webView) throws Exception {
        // Runs the work queued on the main looper, so an answer posted there has been evaluated
        // before the last script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', ";
        // If the last script is not an event dispatch, the test fails here rather than with a JSON
        // parse error.
        assertEquals(prefix, script.substring(0, prefix.length()));
        // Cutting the prefix and the three closing characters leaves the JSON object passed to the
        // CustomEvent; only its detail member is returned.
        return new JSONObject(script.substring(prefix.length(), script.length() - 3)).getJSONObject("detail");
    }

    @Test
    public void pageCallReachesItsHandlerAndIsAnsweredThroughTheWebView() throws Exception {
        Bridge bridge = new Bridge();
        Presenter presenter = new Presenter();
        bridge.presenter = presenter;
        WebView webView = page(bridge);

        // Fetches what is registered under JS_NAME, as the page would reach it. The cast shows
        // that attach registered a Bridge as the JavaScript interface.
        Bridge js = (Bridge) shadowOf(webView).getJavascriptInterface(Bridge.JS_NAME);
        js.VKWebAppSetLocation("{\"location\":\"Moscow\",\"request_id\":\"r7\"}");
        JSONObject event = lastEvent(webView);

        assertEquals("Moscow", presenter.location);
        assertEquals("VKWebAppSetLocationResult", event.getString("type"));
        assertEquals(true, event.getJSONObject("data").getBoolean("result"));
        // The request_id sent with the call comes back inside the answer's data, which lets the
        // page match the answer to its call.
        assertEquals("r7", event.getJSONObject("data").getString("request_id"));

        // A location of only spaces, sent with no request id, leaves the presenter's location
        // null, so a blank value reaches the presenter as null and not as the raw string.
        // lastEvent is called only to drain the looper.
        js.VKWebAppSetLocation("{\"location\":\"  \"}");
        lastEvent(webView);
        assertNull(presenter.location);
    }

    @Test
    public void refusedAndUnreadableCallsAnswerWithFailedEvents() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = page(bridge);

        // This bridge has no presenter. The flash-level call is answered with a failed event
        // carrying error code 7 and the call's own request id.
        bridge.VKWebAppFlashSetLevel("{\"level\":1,\"request_id\":\"f1\"}");
        JSONObject refused = lastEvent(webView);
        assertEquals("VKWebAppFlashSetLevelFailed", refused.getString("type"));
        assertEquals(7, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals("f1", refused.getJSONObject("data").getString("request_id"));

        // Input that is not JSON at all still gets a failed event for the method that was called,
        // here with error code 5.
        bridge.VKWebAppSetLocation("{not json");
        JSONObject unreadable = lastEvent(webView);
        assertEquals("VKWebAppSetLocationFailed", unreadable.getString("type"));
        assertEquals(5, unreadable.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void groupMessagesCallWithUnreadableParamsIsAnsweredWithItsClientError() throws Exception {
        Bridge bridge = new Bridge();
        bridge.presenter = new Presenter();
        WebView webView = page(bridge);

        // A group_id given as a string instead of a number gives a failed event with error_type
        // client_error. The whole event is used as the assertion message, so a mismatch shows what
        // actually came back.
        bridge.VKWebAppAllowMessagesFromGroup("{\"group_id\": \"not a number\"}");
        JSONObject failed = lastEvent(webView);
        assertEquals(failed.toString(), "VKWebAppAllowMessagesFromGroupFailed", failed.getString("type"));
        assertEquals("client_error", failed.getJSONObject("data").getString("error_type"));
    }

    @Test
    public void tapticCallsVibrateTheDeviceAndUnknownStylesAreRefused() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = page(bridge);

        // The heavy impact style is answered with a Result event and leaves the vibrator shadow
        // reporting that it vibrates.
        bridge.VKWebAppTapticImpactOccurred("{\"style\":\"heavy\",\"request_id\":\"t1\"}");
        JSONObject done = lastEvent(webView);
        assertEquals("VKWebAppTapticImpactOccurredResult", done.getString("type"));
        assertEquals("t1", done.getJSONObject("data").getString("request_id"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).isVibrating());
        // a device lets only an app that declares VIBRATE vibrate
        assertTrue(java.util.Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.VIBRATE));

        // An unrecognised notification type is refused with error code 5, the same code the
        // unreadable call above got.
        bridge.VKWebAppTapticNotificationOccurred("{\"type\":\"loud\"}");
        JSONObject refused = lastEvent(webView);
        assertEquals("VKWebAppTapticNotificationOccurredFailed", refused.getString("type"));
        assertEquals(5, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void resultAndFailureEventsReachThePageUnderTheirJsonNames() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = page(bridge);

        // The response is copied with request id q1 before it is sent. sendResult puts it on the
        // page under its result type name, with that id in its data.
        bridge.sendResult(WebAppMethod.AddToFavorites, new AddToFavoritesResponse(null,
                new AddToFavoritesResponse.AddToFavoritesData(true, null), 1).withRequestId("q1"));
        JSONObject result = lastEvent(webView);
        assertEquals("VKWebAppAddToFavoritesResult", result.getString("type"));
        assertEquals("q1", result.getJSONObject("data").getString("request_id"));

        // The failure event comes from the factory's load on a client error and is sent under the
        // factory's placeholder method. The request id q2 travels inside the client error and
        // appears in the page's data.
        AddToFavoritesActionFactory factory = new AddToFavoritesActionFactory();
        bridge.sendAction(factory.getPlaceholder(), factory.load(new ClientErrorResponse(null,
                new ClientErrorResponse.ErrorData.UnknownErrorData(new UnknownError()), "q2", 1)));
        JSONObject failed = lastEvent(webView);
        assertEquals("VKWebAppAddToFavoritesFailed", failed.getString("type"));
        assertEquals("q2", failed.getJSONObject("data").getString("request_id"));
        assertEquals("client_error", failed.getJSONObject("data").getString("error_type"));
    }
}
