package app.auth.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.geodata.GeodataController;
import app.geodata.JoinGroupController;
import app.core4.SdkInitializer;
import app.task.ApiConfig;
import app.webview.handlers.Bridge;
import dicontext.GlobalInjection;
import fastlogin.MultiTaskHandler;
import groups.GroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** Join-group, geodata and API-call replies of a mini-app page, with NewsApp started as Android starts it. */
@RunWith(StartRunner.class)
public class MiniAppGroupGeodataRepliesTest {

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

    private JSONObject lastEvent() throws Exception {
        return app.auth.MiniAppAuthStorageRepliesTest.lastEvent(webView);
    }

    @Test
    public void joiningAGroupCallsTheApiAndRefusingIsUserDenied() throws Exception {
        server.start();
        // the kit's API manager (NewsApp made it) reads the API host from the app's API settings
        ApiConfig.apiHost = server.url("/").toString();
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        List<String> choices = new ArrayList<>();
        JoinGroupController controller = new JoinGroupController(bridge, (event, action) -> choices.add(event + ":" + action), new kr.b_2());
        MultiTaskHandler sheet = new MultiTaskHandler(controller, new GroupInfo(31L, "Club", null, 0));

        sheet.onPrimary();
        RecordedRequest request = server.takeRequest();
        assertEquals("/method/groups.join", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("group_id=31"));
        JSONObject joined = app.auth.MiniAppAuthStorageRepliesTest.awaitEvent(webView, "VKWebAppJoinGroup");
        assertEquals("VKWebAppJoinGroupResult", joined.getString("type"));
        assertTrue(joined.getJSONObject("data").getBoolean("result"));

        sheet.onDismiss();
        JSONObject refused = lastEvent();
        assertEquals("VKWebAppJoinGroupFailed", refused.getString("type"));
        assertEquals(4, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals("[join_group:allow, join_group:deny]", choices.toString());
    }

    @Test
    public void refusedGeodataIsUserDeniedAndAFailedApiCallCarriesItsMethodAndParams() throws Exception {
        new ActionTask(new GeodataController(bridge)).invoke();
        JSONObject geodata = lastEvent();
        assertEquals("VKWebAppGetGeodataFailed", geodata.getString("type"));
        assertEquals(4, geodata.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_ids", "5");
        new MultiActionCallback(bridge, params, "users.get").accept(new IllegalStateException("timeout"));
        JSONObject call = lastEvent();
        assertEquals("VKWebAppCallAPIMethodFailed", call.getString("type"));
        JSONObject data = call.getJSONObject("data").getJSONObject("error_data");
        assertEquals("users.get", data.getString("method"));
        assertEquals("5", data.getString("user_ids"));
        assertEquals("timeout", data.getString("error_reason"));
    }
}
