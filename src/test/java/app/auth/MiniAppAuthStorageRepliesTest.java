/*
 * Sends results and errors of several mini-app calls through their dispatchers and checks the
 * event the page receives. Each test instance attaches its own Bridge to its own WebView in an
 * instance initializer. The static lastEvent idles the main looper, checks the fixed script prefix
 * and parses the event detail. awaitEvent polls for slower answers, and other bridge tests reuse
 * both helpers. A method's result arrives as a ...Result type and its error as ...Failed with
 * error_data.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import ads.bridge.ClipboardEventHandler;
import apierrors.AuthError;
import app.geodata.StorageGetKeysOperation;
import app.geodata.StorageGetOperation;
import app.geodata.StorageSetOperation;
import app.signup.WebAuthAnswer;
import app.ui2.SimpleItem;
import app.webview.handlers.Bridge;
import sharing.ShareHandler;
import sharing.ShareResult;
import shareinfo.ShareType;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page's auth-token, storage, share and clip-box calls answered through the mini-app bridge. */
@RunWith(RobolectricTestRunner.class)
public class MiniAppAuthStorageRepliesTest {

    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    { bridge.attach(webView); }

    /**
     * Reads from this instance's WebView.
     */
    private JSONObject lastEvent() throws Exception {
        return lastEvent(webView);
    }

    /** The detail of the last VKWebAppEvent the bridge dispatched into the page (the other bridge tests read it too). */
    public static JSONObject lastEvent(WebView webView) throws Exception {
        // Answers are posted to the main looper, so idling first makes the newest one the last
        // evaluated script.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": ";
        // Checking the prefix first makes an unexpected script fail clearly instead of producing a
        // confusing parse error.
        assertEquals(prefix, script.substring(0, prefix.length()));
        // The prefix already includes the detail key, so cutting it and the last four characters
        // leaves the detail object itself.
        return new JSONObject(script.substring(prefix.length(), script.length() - 4));
    }

    /** lastEvent once the page got an event naming part: API answers come on the main looper, idled while waiting. */
    public static JSONObject awaitEvent(WebView webView, String part) throws Exception {
        // String.valueOf turns a null script into "null", so polling before any event does not
        // throw. The loop runs at most 500 times with 20 ms sleeps, about 10 s, then parses
        // whatever ran last.
        for (int i = 0; i < 500 && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(part); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lastEvent(webView);
    }

    @Test
    public void authTokenIsAnsweredWithTheTokenAndAnAuthErrorWithItsFields() throws Exception {
        // The session dispatcher echoes the scope it was built with next to the token in the
        // Result data.
        new app.auth.session.ResultDispatcher("friends,photos", bridge)
                .accept(new WebAuthAnswer("tok-1", Collections.singletonMap("access_token", "tok-1")));
        JSONObject ok = lastEvent();
        assertEquals("VKWebAppGetAuthTokenResult", ok.getString("type"));
        assertEquals("tok-1", ok.getJSONObject("data").getString("access_token"));
        assertEquals("friends,photos", ok.getJSONObject("data").getString("scope"));

        // Same simple name from another package: this dispatcher sends errors to whatever handler
        // it wraps.
        app.auth.login.ResultDispatcher onError = new app.auth.login.ResultDispatcher(bridge);
        // The AuthError is wrapped as a cause, and its error, description and reason come back as
        // error_data fields of an auth_error.
        onError.accept(new RuntimeException(new AuthError("invalid_grant", "bad code", "expired", 5)));
        JSONObject failed = lastEvent();
        assertEquals("VKWebAppGetAuthTokenFailed", failed.getString("type"));
        assertEquals("auth_error", failed.getJSONObject("data").getString("error_type"));
        JSONObject data = failed.getJSONObject("data").getJSONObject("error_data");
        assertEquals("invalid_grant", data.getString("error"));
        assertEquals("bad code", data.getString("error_description"));
        assertEquals("expired", data.getString("error_reason"));

        // only the cause is read: an AuthError thrown as such is an unknown error
        onError.accept(new AuthError("invalid_grant", "bad code", "expired", 5));
        // A bare AuthError is not unwrapped, so the page gets unknown_error.
        assertEquals("unknown_error", lastEvent().getJSONObject("data").getJSONObject("error_data").getString("error_description"));
    }

    @Test
    public void failedStorageCallsReportUnknownErrorUnderTheirMethod() throws Exception {
        // Any exception from a storage call becomes the method's Failed event with error_code 1.
        new app.auth.login.ResultDispatcher(new StorageGetOperation(bridge)).accept(new IllegalStateException("offline"));
        JSONObject get = lastEvent();
        assertEquals("VKWebAppStorageGetFailed", get.getString("type"));
        assertEquals(1, get.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        new app.auth.login.ResultDispatcher(new StorageGetKeysOperation(bridge)).accept(new IllegalStateException("offline"));
        assertEquals("VKWebAppStorageGetKeysFailed", lastEvent().getString("type"));

        // Set takes an extra argument, "s1", but still fails with code 1.
        new app.auth.login.ResultDispatcher(new StorageSetOperation(bridge), "s1").accept(new IllegalStateException("offline"));
        JSONObject set = lastEvent();
        assertEquals("VKWebAppStorageSetFailed", set.getString("type"));
        assertEquals(1, set.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void failedKeepScreenOnTurnsTheScreenFlagOffAndReportsTheFailure() throws Exception {
        // Builds and sets up an activity, giving it a real window whose flags can be checked.
        androidx.fragment.app.p_2 activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.p_2.class).setup().get();
        // Switches the flag on first, so the assertion below proves the failure turned it off.
        app.ui3.DensityUtils.setKeepScreenOn(activity, true);
        new app.auth.login.ResultDispatcher(new app.geodata.GeoController(() -> activity, bridge))
                .accept(new IllegalStateException("wake lock refused"));
        JSONObject failed = lastEvent();
        assertEquals("VKWebAppKeepScreenOnFailed", failed.getString("type"));
        // The exception message is passed through as error_reason.
        assertEquals("wake lock refused", failed.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
        assertEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void shareAndClipBoxAreAnswered() throws Exception {
        // A one-element array lets the anonymous callback record the share type it receives.
        ShareType[] heard = new ShareType[1];
        ShareHandler share = new ShareHandler(bridge, new functions.Function1<ShareType, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(ShareType type) { heard[0] = type; return kotlin.Unit.INSTANCE; }
        });
        // A Success answers with type "other", and the callback receives ShareType.OTHER.
        new app.auth.login.ResultDispatcher(share).accept(new ShareResult.Success());
        JSONObject shared = lastEvent();
        assertEquals("VKWebAppShareResult", shared.getString("type"));
        assertEquals("other", shared.getJSONObject("data").getString("type"));
        assertEquals(ShareType.OTHER, heard[0]);

        new app.auth.login.ResultDispatcher(share).accept(new ShareResult.Failure(new IllegalStateException()));
        assertEquals("VKWebAppShareFailed", lastEvent().getString("type"));

        ClipboardEventHandler clips = new ClipboardEventHandler(bridge);
        // The item's request id is echoed as request_id with result true, and the handler's
        // pending flag is cleared.
        new app.auth.login.ResultDispatcher(clips).accept(new SimpleItem(7, "clip-req"));
        JSONObject clip = lastEvent();
        assertEquals("VKWebAppShowClipBoxResult", clip.getString("type"));
        assertTrue(clip.getJSONObject("data").getBoolean("result"));
        assertEquals("clip-req", clip.getJSONObject("data").getString("request_id"));
        assertFalse(clips.pending);
    }
}
