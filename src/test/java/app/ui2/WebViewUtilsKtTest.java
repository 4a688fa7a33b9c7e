package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.init.ErrorDescriptor;
import app.webview.handlers.Bridge;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsKtTest {

    @Test
    public void refusedExternalLinkIsReportedToThePageWithItsState() throws Exception {
        Bridge bridge = new Bridge();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        bridge.attach(webView);

        WebViewUtilsKt.sendErrorState(bridge, ErrorDescriptor.ErrorCode.ACCESS_DENIED,
                Collections.singletonMap("url", "https://news.example/1"));
        shadowOf(Looper.getMainLooper()).idle();

        // the reply reaches the page as the script evaluateJs runs in its web view
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": ";
        assertEquals(prefix, script.substring(0, prefix.length()));
        JSONObject detail = new JSONObject(script.substring(prefix.length(), script.length() - 4));
        assertEquals("VKWebAppOpenExternalLinkFailed", detail.getString("type"));
        JSONObject error = detail.getJSONObject("data").getJSONObject("error_data");
        assertEquals(9, error.getInt("error_code"));
        assertEquals("Access denied", error.getString("error_reason"));
        assertEquals("https://news.example/1", error.getJSONObject("state_description").getString("url"));
    }
}
