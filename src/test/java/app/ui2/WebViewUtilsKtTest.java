/*
 * Drives the link-opening call of a mini-app page through the JavaScript bridge under the app's
 * start runner. A browser is first registered with Robolectric's package manager. The page then
 * asks to open a link, and the test reads both the reply event dispatched into the WebView and the
 * activity that was started. A second call with no url must get a failure reply and must start
 * nothing.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import app.core4.SdkInitializer;
import app.webview.handlers.Bridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** A mini-app page's VKWebAppOpenExternalLink, NewsApp started (its links bridge opens the link). */
@RunWith(StartRunner.class)
public class WebViewUtilsKtTest {

    @After
    public void stop() {
        // Resets the static initialized flag so SDK state set up during this test does not carry
        // into the next one.
        SdkInitializer.initialized = false;
    }

    @Test
    public void aLinkOpensInTheBrowserAndACallWithoutOneIsRefusedWithItsState() throws Exception {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Registering a resolver for a plain http ACTION_VIEW intent gives the link a browser
        // package, which the package check below expects on the started intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        Bridge bridge = new Bridge();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);
        // The call goes through the object the WebView exposes to JavaScript under JS_NAME, which
        // is the path a page takes, rather than through the bridge variable.
        Bridge page = (Bridge) shadowOf(webView).getJavascriptInterface(Bridge.JS_NAME);

        page.VKWebAppOpenExternalLink("{\"url\":\"https://news.example/1\",\"request_id\":\"l1\"}");
        // lastEvent parses the last script evaluated in the WebView into the event it dispatches.
        JSONObject opened = app.auth.MiniAppAuthStorageRepliesTest.lastEvent(webView);
        assertEquals("VKWebAppOpenExternalLinkResult", opened.getString("type"));
        assertEquals("l1", opened.getJSONObject("data").getString("request_id"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://news.example/1", view.getDataString());
        // The started intent is addressed to the registered browser's package, not left for the
        // system to choose.
        assertEquals("org.example.browser", view.getPackage());

        // An empty object carries no url, so the call is refused with code 5 and the reason
        // Invalid params.
        page.VKWebAppOpenExternalLink("{}");
        JSONObject refused = app.auth.MiniAppAuthStorageRepliesTest.lastEvent(webView);
        assertEquals("VKWebAppOpenExternalLinkFailed", refused.getString("type"));
        JSONObject error = refused.getJSONObject("data").getJSONObject("error_data");
        assertEquals(5, error.getInt("error_code"));
        assertEquals("Invalid params", error.getString("error_reason"));
        // state_description echoes what was received, and the missing url reads as an empty
        // string.
        assertEquals("", error.getJSONObject("state_description").getString("url"));
        // Null shows that the refused call started nothing, because the first started activity was
        // already taken above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
