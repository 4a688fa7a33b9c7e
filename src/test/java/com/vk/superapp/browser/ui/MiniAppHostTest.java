/*
 * Runs mini apps through the shortcut activity against a local MockWebServer that plays the API.
 * Before each test the API host is pointed at the server and a session for user 9 is saved. After
 * each test both are restored and the injection state is cleared, so the next test starts the app
 * again. openApp7 builds the shortcut intent and waits for the mini-app fragment. Each test then
 * calls the page's Bridge directly and polls with await until the page's last evaluated script, or
 * a new dialog, shows the answer.
 */
package com.vk.superapp.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import app.core4.SdkInitializer;
import app.task.ApiConfig;
import app.webview.handlers.Bridge;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;
import dicontext.GlobalInjection;
import miniapp.MiniAppFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.R;
import start.StartRunner;

/** A mini app opened by the program's own path (its home-screen shortcut) shows its page, whose calls the Bridge answers. */
@RunWith(StartRunner.class)
public class MiniAppHostTest {

    private MockWebServer server;
    /**
     * Holds the API host found before the test so stop() can put it back.
     */
    private String host;

    /** The API is served here, and a user is signed in. */
    @Before
    public void serve() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(API);
        host = ApiConfig.apiHost;
        ApiConfig.apiHost = server.url("/").toString();
        // Saves a session for user 9 with token tok-9, so every call the tests make runs signed
        // in.
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());
    }

    @After
    public void stop() throws Exception {
        ApiConfig.apiHost = host;
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        // Resetting this flag together with the container leaves no injected state behind for the
        // next test.
        SdkInitializer.initialized = false;
        api.SessionUtils.session = null;
    }

    /** The API: app links app{N} name mini app N, whose page is https://apps.example/N; no community may message the user yet. */
    private static final Dispatcher API = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath();
            String body = request.getBody().clone().readUtf8();
            // Picks the digits after the last app_id= or screen_name=app in the form body: a body
            // with screen_name=app7 gives 7, and one with app_id=8 gives 8. If neither appears,
            // replaceAll changes nothing and the whole body is used as the id.
            String id = body.replaceAll("(?s).*(app_id=|screen_name=app)(\\d+).*", "$2");
            // The reply is chosen by the method name at the end of the path, and any other method
            // gets the view_url object built from the same id.
            String reply = path.endsWith("utils.resolveScreenName") ? "{\"object_id\": " + id + ", \"type\": \"application\"}"
                    : path.endsWith("apps.get") ? "{\"items\": [{\"id\": " + id + ", \"title\": \"App " + id + "\", \"type\": \"mini_app\"}]}"
                    : path.endsWith("messages.isMessagesFromGroupAllowed") ? "{\"is_allowed\": 0}"
                    : path.endsWith("messages.allowMessagesFromGroup") ? "1"
                    : "{\"view_url\": \"https://apps.example/" + id + "\"}";
            // Every reply is wrapped in a top-level response field.
            return new MockResponse().setBody("{\"response\": " + reply + "}");
        }
    };

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for at most ten seconds, idling the main looper every 20 ms so results posted from
        // background threads get delivered. On timeout it returns quietly, and the caller's
        // assertion reports the failure.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens mini app 7 from its home-screen shortcut (as `./start --extras app_id:long=7` does); its screen is shown once the API answered. */
    private static ShortcutActivity openApp7() throws InterruptedException {
        // The extras go through a system property read while StartProgram.intent builds the
        // intent; clearing it at once keeps later intents free of app_id.
        System.setProperty("start.extras", "app_id:long=7");
        Intent intent = start.StartProgram.intent(null).setClass(RuntimeEnvironment.getApplication(), ShortcutActivity.class);
        System.clearProperty("start.extras");
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();
        // Waiting on the container's fragment, rather than idling once, covers API answers that
        // arrive on other threads.
        await(() -> shortcut.getSupportFragmentManager().findFragmentById(R.id.vk_miniapp_container_id) != null);
        // One more idle runs whatever the fragment's creation posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return shortcut;
    }

    /** The page's OPEN_CONTACTS is answered through the mini app's screen (MiniAppFragment), where the picker's result returns. */
    @Test
    public void theContactsPickersResultReturnsThroughTheMiniAppsScreen() throws Exception {
        ShortcutActivity shortcut = openApp7();
        MiniAppFragment screen = (MiniAppFragment) shortcut.getSupportFragmentManager().findFragmentById(R.id.vk_miniapp_container_id);
        WebView page = (WebView) screen.getView();
        // the contacts picker's result comes back to the screen, whose bridge answers the page (none picked: USER_DENIED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        ((Bridge) shadowOf(page).getJavascriptInterface(Bridge.JS_NAME)).VKWebAppOpenContacts("{}");
        // Runs the main-looper work queued by the bridge call, after which the picker's start is
        // recorded on the shortcut activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the started picker with RESULT_CANCELED and no data, the case where no contact
        // was chosen.
        shadowOf(shortcut).receiveResult(shadowOf(shortcut).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("VKWebAppOpenContactsFailed"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"error_code\":4"));
    }

    /** The page asks to allow its community's messages, not yet allowed: the confirm sheet's cancel denies, its OK allows. */
    @Test
    public void aCommunitysMessagesAreAllowedOnlyWhenTheUserConfirmsTheSheet() throws Exception {
        WebView page = (WebView) openApp7().getSupportFragmentManager().findFragmentById(R.id.vk_miniapp_container_id).getView();
        Bridge bridge = (Bridge) shadowOf(page).getJavascriptInterface(Bridge.JS_NAME);
        java.util.function.Supplier<String> script = () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        // The arrays pair by index: the first pass clicks the negative button and expects the
        // Failed event, and the second clicks the positive one and expects the Result event.
        int[] button = {android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_POSITIVE};
        String[] heard = {"VKWebAppAllowMessagesFromGroupFailed", "VKWebAppAllowMessagesFromGroupResult"};
        for (int i = 0; i < 2; i++) {
            // Captured before the call so the wait below ends only when a new dialog appears, not
            // on the one left over from the first pass.
            android.app.AlertDialog shown = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            bridge.VKWebAppAllowMessagesFromGroup("{\"group_id\": 31}");
            await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != shown);
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(button[i]).performClick();
            // A copy of i that the lambda can capture, since i itself changes in the loop.
            int answer = i;
            await(() -> script.get().contains(heard[answer]));
            assertTrue(script.get(), script.get().contains(heard[i]));
        }
        // After the loop the last script is the OK pass's answer, which must report true.
        assertTrue(script.get(), script.get().contains("\"result\":true"));
        RecordedRequest allowed;
        // Requests are taken in arrival order, so the earlier resolve and app-loading calls are
        // skipped until the allow call itself comes up.
        do allowed = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS); while (!allowed.getPath().endsWith("messages.allowMessagesFromGroup"));
        // The group id from the page's request must reach the server in the form body.
        assertTrue(allowed.getBody().readUtf8().contains("group_id=31"));
    }

    @Test
    public void aShortcutOpensItsMiniAppAndThePageOpensAnotherThroughTheHost() throws Exception {
        ShortcutActivity shortcut = openApp7();
        WebView page = (WebView) shortcut.getSupportFragmentManager().findFragmentById(R.id.vk_miniapp_container_id).getView();
        // App 7's page URL comes from the dispatcher's default view_url branch.
        assertEquals("https://apps.example/7", shadowOf(page).getLastLoadedUrl());

        Bridge bridge = (Bridge) shadowOf(page).getJavascriptInterface(Bridge.JS_NAME);
        assertEquals(7L, bridge.presenter.getAppId());
        // the page opens app 8: the kit resolves it, the router opens it here and OpenAppListener answers the page
        bridge.VKWebAppOpenApp("{\"app_id\": 8}");
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("VKWebAppOpenApp"));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The JSON is cut out starting after the 11 characters of the detail prefix and ending
        // four characters before the script's end, so the parse depends on that exact layout.
        JSONObject opened = new JSONObject(script.substring(script.indexOf("{\"detail\": ") + 11, script.length() - 4));
        assertEquals("VKWebAppOpenAppResult", opened.getString("type"));
        assertTrue(opened.getJSONObject("data").getBoolean("result"));

        // The next mini app is started for a result from the shortcut activity, and that same
        // intent is replayed below to build the browser activity.
        Intent next = shadowOf(shortcut).getNextStartedActivityForResult().intent;
        assertEquals(VkBrowserActivity.class.getName(), next.getComponent().getClassName());
        VkBrowserActivity browser = Robolectric.buildActivity(VkBrowserActivity.class, next).setup().get();
        // The browser activity's first fragment holds the WebView for app 8.
        WebView other = (WebView) browser.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("https://apps.example/8", shadowOf(other).getLastLoadedUrl());
        assertEquals(8L, ((Bridge) shadowOf(other).getJavascriptInterface(Bridge.JS_NAME)).presenter.getAppId());
    }
}
