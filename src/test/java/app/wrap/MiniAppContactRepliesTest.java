/*
 * Drives the mini-app contact boxes through their button handlers and checks the replies the
 * bridge posts back to the web view. Each box wraps a flow built on the shared bridge, whose web
 * view is attached in the instance initializer before any test runs. User choices reach the
 * choices list as "event:action" strings. The e-mail test points ApiConfig.apiHost at a
 * MockWebServer so the allow path's API call is recorded, and the After method restores that host
 * and the global start-up state.
 */
package app.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.core4.SdkInitializer;
import app.geodata.LeaveGroupController;
import app.permissions.PermissionManager;
import app.task.ApiConfig;
import app.webview.handlers.Bridge;
import dicontext.GlobalInjection;
import flows.EmailFlow;
import flows.PhoneFlow;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** The e-mail, phone-number and leave-group boxes of a mini-app page answered through the bridge, NewsApp started. */
@RunWith(StartRunner.class)
public class MiniAppContactRepliesTest {

    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    /**
     * Filled by the flows' choice callbacks; tests compare its toString against the expected order
     * of choices.
     */
    private final List<String> choices = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();
    /**
     * Captured at construction so stop can restore the host that the e-mail test overwrites.
     */
    private final String host = ApiConfig.apiHost;

    { bridge.attach(webView); }

    @After
    public void stop() throws Exception {
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        // Cleared together with the injection container so the next test runs the app's set-up
        // from scratch.
        SdkInitializer.initialized = false;
        ApiConfig.apiHost = host;
    }

    private JSONObject lastEvent() throws Exception {
        return app.auth.MiniAppAuthStorageRepliesTest.lastEvent(webView);
    }

    @Test
    public void allowedEmailAsksTheApiForThePermissionAndAnswersThePage() throws Exception {
        List<String> asked = new ArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Keeps the path and form body of each call so the test can check which method and
                // which permission were sent.
                asked.add(request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setBody("{\"response\":1}");
            }
        });
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        PermissionManager permissions = new PermissionManager(0L, null);
        TaggedHolder box = new TaggedHolder(new EmailFlow(bridge, (event, action) -> choices.add(event + ":" + action),
                permissions, new CompositeDisposable()));

        box.onPrimary();
        // Waits for the reply instead of reading the last event, because the allow path goes
        // through the mock API before it answers.
        JSONObject allowed = app.auth.MiniAppAuthStorageRepliesTest.awaitEvent(webView, "VKWebAppGetEmail");
        assertEquals("VKWebAppGetEmailResult", allowed.getString("type"));
        assertTrue(allowed.getJSONObject("data").getBoolean("result"));
        assertEquals(1, asked.size());
        assertTrue(asked.get(0), asked.get(0).startsWith("/method/apps.addDevicePermission "));
        assertTrue(asked.get(0), asked.get(0).contains("permission=email"));
        // The granted permission is also kept on the manager itself.
        assertEquals("[email]", permissions.permissionNames.toString());

        // Dismissing the same box afterwards yields the failed reply with error code 4 and a
        // second recorded choice, deny.
        box.onDismiss();
        JSONObject refused = lastEvent();
        assertEquals("VKWebAppGetEmailFailed", refused.getString("type"));
        assertEquals(4, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals("[get_email:allow, get_email:deny]", choices.toString());
    }

    @Test
    public void refusedPhoneNumberAndLeaveGroupAreUserDenied() throws Exception {
        // No allow step is taken here: a plain click is expected to refuse at once, so the last
        // event is already the failure.
        new TaggedHolder(new PhoneFlow(bridge, (event, action) -> choices.add(event + ":" + action))).onClick();
        JSONObject phone = lastEvent();
        assertEquals("VKWebAppGetPhoneNumberFailed", phone.getString("type"));
        assertEquals(4, phone.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals("[get_phone_number:deny]", choices.toString());

        new TaggedHolder(new LeaveGroupController(bridge, null, new io.reactivex.disposables.CompositeDisposable())).onClick();
        JSONObject leave = lastEvent();
        assertEquals("VKWebAppLeaveGroupFailed", leave.getString("type"));
        assertEquals("User denied", leave.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }
}
