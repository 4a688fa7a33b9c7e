package app.auth.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.core4.SdkInitializer;
import app.launch.EntryPoint;
import app.leaderboard.ApiApplication;
import app.task.ApiConfig;
import app.webview.handlers.Bridge;
import dicontext.GlobalInjection;
import io.Route;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** A mini-app page's token and API calls, answered through MultiActionCallback, with NewsApp started as Android starts it. */
@RunWith(StartRunner.class)
public class MiniAppTokenApiRepliesTest {

    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    private final MockWebServer server = new MockWebServer();
    private final String host = ApiConfig.apiHost;

    { bridge.attach(webView); }

    @After
    public void stop() throws Exception {
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        ApiConfig.apiHost = host;
    }

    private JSONObject awaitEvent(String part) throws Exception {
        return app.auth.MiniAppAuthStorageRepliesTest.awaitEvent(webView, part);
    }

    /** The page of mini app 31 asks a token for its scopes: the sign-in server's (https) token answers it (kind 4). */
    @Test
    public void aTokenForThePagesAppIsTheServersToken() throws Exception {
        server.useHttps(fastlogin.FastLoginSilentSignInTest.localhostTls(), false);
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"app-tok\",\"expires_in\":0}"));
        server.start();
        ApiConfig.apiHost = "localhost:" + server.getPort();
        bridge.bind(new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(
                new ApiApplication(31L, "Quiz", "mini_app"), null, null, null, null, EntryPoint.UNKNOWN))));
        webView.loadUrl("https://localhost/app31");

        bridge.VKWebAppGetAuthToken("{\"app_id\":31,\"scope\":\"friends, photos\",\"request_id\":\"t1\"}");
        JSONObject answer = awaitEvent("GetAuthToken");
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/authorize", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("client_id=31") && body.contains("scope=friends%2Cphotos"));
        assertEquals(answer.toString(), "VKWebAppGetAuthTokenResult", answer.getString("type"));
        assertEquals("app-tok", answer.getJSONObject("data").getString("access_token"));
        assertEquals("friends,photos", answer.getJSONObject("data").getString("scope"));
    }

    /** The API refuses the page's call: the page's failure names the method, its params and the API's reason (kind 3). */
    @Test
    public void aRefusedApiCallCarriesItsMethodAndParams() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":30,\"error_msg\":\"This profile is private\"}}"));
        server.start();
        ApiConfig.apiHost = server.url("/").toString();

        bridge.VKWebAppCallAPIMethod("{\"method\":\"users.get\",\"params\":{\"user_ids\":\"5\"},\"request_id\":\"a1\"}");
        JSONObject call = awaitEvent("CallAPIMethodFailed");
        assertEquals("/method/users.get", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        JSONObject data = call.getJSONObject("data").getJSONObject("error_data");
        assertEquals(call.toString(), "users.get", data.getString("method"));
        assertEquals("5", data.getString("user_ids"));
        assertEquals("This profile is private", data.getString("error_reason"));
    }
}
