/*
 * Exercises the sign-in, token, API, phone-check, card and payment calls a mini-app page makes
 * through Bridge, under the app's start runner. Each test instance holds one Bridge attached to a
 * Robolectric WebView. Calls that need a mini app first bind a presenter for an app route. Calls
 * that reach the API point the static ApiConfig.apiHost at an OkHttp MockWebServer, which answers
 * from its queue in order. Replies arrive as scripts evaluated in the WebView, so awaitEvent runs
 * the main looper until the wanted one appears and parses it. After each test the server is shut
 * down, the global container and initialized flag are cleared, and the API host is restored.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import app.auth.callbacks.StateItem;
import app.bottomsheet.BottomSheetBase;
import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.core4.SdkInitializer;
import app.launch.EntryPoint;
import app.leaderboard.ApiApplication;
import app.task.ApiConfig;
import com.vk.auth.main.VkClientAuthActivity;
import dicontext.GlobalInjection;
import host.ActivityHost;
import io.Route;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import ru.pelraro.mailnews.R;
import start.StartRunner;

/** A mini-app page's sign-in, token, API, phone check and card calls through its bridge, with NewsApp started. */
@RunWith(StartRunner.class)
public class BridgeAuthCardTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own bridge, WebView and server,
     * and no bind carries over between tests.
     */
    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    private final MockWebServer server = new MockWebServer();
    /**
     * Captured before any test changes it, so stop can put the original API host back.
     */
    private final String host = ApiConfig.apiHost;

    { bridge.attach(webView); }

    @After
    public void stop() throws Exception {
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        // apiHost is static, so without this a later test would keep calling a server that is
        // already shut down.
        ApiConfig.apiHost = host;
    }

    /** The last event once one whose script names part came (the API answers off the main thread). */
    private JSONObject awaitEvent(String part) throws Exception {
        // Polls for up to ten seconds in 20 ms steps, idling the main looper so replies posted
        // from the API's threads are run.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(part);) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": ";
        // When nothing matching arrived in time, the assertion fails with the script itself as its
        // message.
        assertTrue(String.valueOf(script), script != null && script.startsWith(prefix) && script.contains(part));
        // This prefix already includes the opening {"detail": , so dropping it and the four
        // closing characters "}));" leaves the event object itself.
        return new JSONObject(script.substring(prefix.length(), script.length() - 4));
    }

    /** A mini app's screen with no activity; a test overrides what it looks at. */
    private static class EmptyHost implements ActivityHost {
        @Override public Activity getActivity() { return null; }
        @Override public Callbacks getCallbacks() { return null; }
        /**
         * Each call returns a new CompositeDisposable, so nothing added through it is kept by this
         * host.
         */
        @Override public io.reactivex.disposables.CompositeDisposable getDisposables() { return new io.reactivex.disposables.CompositeDisposable(); }
        @Override public void show() { }
        @Override public void refresh() { }
        @Override public void showTexts(java.util.List<String> texts) { }
        @Override public void sendPayload(long appId, long requestId, String payload) { }
        @Override public HostState getHostState() { return null; }
        /**
         * Reports every app id as shown, so app checks pass for whichever app is bound.
         */
        @Override public boolean isAppShown(long appId) { return true; }
        @Override public String getScreenTitle() { return null; }
        @Override public void showScript(String script) { }
    }

    /**
     * Binds the bridge to a mini app with the given id, and a later bind replaces the app, as the
     * card test relies on.
     */
    private void show(long appId) {
        ApiApplication app = new ApiApplication(appId, "Pay", "mini_app");
        bridge.bind(new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));
    }

    @Test
    public void exchangeTokenSignInAsksTheApiAndItsRefusalFailsTheCall() throws Exception {
        server.start();
        String api = server.url("/").toString();
        // Points the API at the mock server, whose one queued answer is an API error with code 5.
        ApiConfig.apiHost = api;
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":5,\"error_msg\":\"User authorization failed\"}}"));

        bridge.VKWebAppAuthByExchangeToken("{\"token\":\"ex-1\",\"request_id\":\"a1\"}");
        // The request is sent once the main looper runs the call's work, and takeRequest then
        // blocks until the server has received it.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest();
        assertEquals("/method/auth.exchange", request.getPath());
        // The exchange token is sent in the form body as exchange_token.
        assertTrue(request.getBody().readUtf8().contains("exchange_token=ex-1"));
        JSONObject failed = awaitEvent("AuthByExchangeToken");
        assertEquals("VKWebAppAuthByExchangeTokenFailed", failed.getString("type"));
        assertEquals("a1", failed.getJSONObject("data").getString("request_id"));
        // The API's error_msg reaches the page as error_reason, under the page's request id.
        assertEquals("User authorization failed", failed.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void anAuthTokenIsAskedOnlyForThePagesOwnApp() throws Exception {
        show(31L);
        // The page shows app 31 but asks for a token for app 32, so the call is refused with code
        // 5.
        bridge.VKWebAppGetAuthToken("{\"app_id\":32,\"scope\":\"friends\"}");
        JSONObject other = awaitEvent("GetAuthTokenFailed");
        assertEquals(5, other.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // Without app_id the call fails with code 2, and the request id tells this reply apart
        // from the first.
        bridge.VKWebAppGetAuthToken("{\"scope\":\"friends\",\"request_id\":\"g2\"}");
        JSONObject missing = awaitEvent("\"g2\"");
        assertEquals(2, missing.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void onlyAPayAppAddsACardAndTheWalletsAnswerRepliesToThePage() throws Exception {
        show(42L);
        // App 42 may not add a card, so the call fails with code 9.
        bridge.VKWebAppAddCard("{}");
        JSONObject denied = awaitEvent("AddCard");
        assertEquals("VKWebAppAddCardFailed", denied.getString("type"));
        assertEquals(9, denied.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // With app 7131443 bound, the call is accepted and waits for an activity result.
        show(7131443L);
        bridge.VKWebAppAddCard("{\"request_id\":\"c1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The wallet's answer is delivered directly through onActivityResult with request code
        // 10051, and its extra_issuer_token_id becomes the token in the reply.
        bridge.onActivityResult(10051, Activity.RESULT_OK, new Intent().putExtra("extra_issuer_token_id", "card-tok"));
        JSONObject added = awaitEvent("AddCardResult");
        assertEquals("card-tok", added.getJSONObject("data").getString("token"));
        assertEquals("c1", added.getJSONObject("data").getString("request_id"));

        bridge.VKWebAppAddCard("{}");
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result with no intent fails the pending call with code 4.
        bridge.onActivityResult(10051, Activity.RESULT_CANCELED, null);
        JSONObject cancelled = awaitEvent("AddCardFailed");
        assertEquals(4, cancelled.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // the wallet does not run here: no virtual card can be added
        bridge.VKWebAppCanAddVirtualCardEventName("{\"request_id\":\"v1\"}");
        // With no wallet running, the answer is a result of false rather than a failure.
        JSONObject virtual = awaitEvent("CanAddVirtualCardEventNameResult");
        assertEquals("VKWebAppCanAddVirtualCardEventNameResult", virtual.getString("type"));
        assertEquals(false, virtual.getJSONObject("data").getBoolean("result"));
        assertEquals("v1", virtual.getJSONObject("data").getString("request_id"));

        // the tracking SDK is a stand-in: this device has no install id
        bridge.VKWebAppGetMyTrackerId("{\"request_id\":\"t1\"}");
        JSONObject tracker = awaitEvent("MyTrackerIdResult");
        assertEquals("VKWebAppGetMyTrackerIdResult", tracker.getString("type"));
        // A missing install id comes back as an empty id in a successful reply.
        assertEquals("", tracker.getJSONObject("data").getString("id"));
        assertEquals("t1", tracker.getJSONObject("data").getString("request_id"));
    }

    @Test
    public void phoneCheckAsksTheApiForTheAppShownAndAValidatedOrUnknownStatusIsAnsweredAtOnce() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Two answers are queued in call order: status 4 for the first check and status 7 for the
        // second.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"status\":4}}"));
        server.enqueue(new MockResponse().setBody("{\"response\":{\"status\":7}}"));
        show(31L);

        bridge.VKWebAppValidatePhone("{\"request_id\":\"p1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest();
        assertEquals("/method/auth.validatePhoneCheck", request.getPath());
        // The check is made for the app bound by show, whose id is sent as app_id in the body.
        assertTrue(request.getBody().readUtf8().contains("app_id=31"));
        JSONObject validated = awaitEvent("ValidatePhoneResult");
        // Status 4 is answered at once with phone_validated true under the page's request id.
        assertTrue(validated.getJSONObject("data").getBoolean("phone_validated"));
        assertEquals("p1", validated.getJSONObject("data").getString("request_id"));

        bridge.VKWebAppValidatePhone("{}");
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject unknown = awaitEvent("ValidatePhoneFailed");
        // Status 7 is answered at once with a failure carrying code 1.
        assertEquals(1, unknown.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /**
     * A check that needs the user opens the confirmation sheet over the app's activity; PhoneValidationListener answers its end.
     * A check answered with a session (status 0) opens the phone entry of that session.
     */
    @Test
    public void aPhoneCheckNeedingTheUserOpensTheSheetOrThePhoneEntryAndAFailedCheckFailsTheCall() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Three answers are queued in call order: a check that needs the user, an API error, and a
        // check carrying session sid-7.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"status\":3,\"phone\":\"+7 *** 12\",\"sid\":\"sid-3\"}}"));
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":10,\"error_msg\":\"Internal server error\"}}"));
        server.enqueue(new MockResponse().setBody("{\"response\":{\"status\":0,\"sid\":\"sid-7\"}}"));
        // A real activity built by Robolectric gives the sheet and the phone entry a place to
        // open.
        VkClientAuthActivity activity = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        ApiApplication app = new ApiApplication(31L, "Phone", "mini_app");
        // Only getActivity is overridden, and the rest keeps EmptyHost's behaviour.
        bridge.bind(new BaseAppPresenter(new EmptyHost() {
            @Override public Activity getActivity() { return activity; }
        }, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));

        bridge.VKWebAppValidatePhone("{\"request_id\":\"v1\"}");
        // Waits until the latest dialog is a BottomSheetBase, idling the looper so the answer can
        // open it.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !(ShadowDialog.getLatestDialog() instanceof BottomSheetBase);) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        String later = activity.getString(R.string.vk_service_validation_confirmation_later);
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        // The masked phone from the answer, "+7 *** 12", is shown with its asterisks replaced by
        // middle dots.
        sheet.findViewsWithText(title, "+7 \u00b7\u00b7\u00b7 12", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        sheet.findViewsWithText(buttons, later, View.FIND_VIEWS_WITH_TEXT);
        // Tapping the later button declines, so the page gets phone_validated false under v1.
        buttons.get(0).performClick();
        JSONObject answer = awaitEvent("ValidatePhoneResult");
        assertFalse(answer.getJSONObject("data").getBoolean("phone_validated"));
        assertEquals("v1", answer.getJSONObject("data").getString("request_id"));

        bridge.VKWebAppValidatePhone("{}");
        JSONObject failed = awaitEvent("ValidatePhoneFailed");
        // The second queued answer is an API error, so the call fails with that error's message as
        // the reason.
        assertEquals("Internal server error", failed.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));

        bridge.VKWebAppValidatePhone("{}");
        // Status 0 opens the phone entry as a fragment tagged ENTER_PHONE, and the loop waits
        // until it is added.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && activity.getSupportFragmentManager().findFragmentByTag("ENTER_PHONE") == null;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment entry = activity.getSupportFragmentManager().findFragmentByTag("ENTER_PHONE");
        // The fragment's state argument carries the sid from the answer.
        assertEquals("sid-7", ((StateItem) entry.getArguments().getParcelable("state")).key);

        // a check answered with the account's phone (status 1) asks the server to validate it and goes on with its session
        server.enqueue(new MockResponse().setBody("{\"response\":{\"status\":1,\"phone\":\"+7 *** 12\",\"sid\":\"sid-1\"}}"));
        // The second answer here is the auth.validatePhone reply, and its sid-3 is what the entry
        // moves on to.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"sid\":\"sid-3\",\"phone_mask\":\"+7 *** 12\"}}"));
        bridge.VKWebAppValidatePhone("{}");
        java.util.function.Supplier<String> entered = () -> ((StateItem) activity.getSupportFragmentManager()
                .findFragmentByTag("ENTER_PHONE").getArguments().getParcelable("state")).key;
        // Waits until the entry's state changes away from the previous session sid-7.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && "sid-7".equals(entered.get());) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("sid-3", entered.get());
        // Four requests are still unread: three earlier checks plus this round's check. The
        // request after them is the validation.
        for (int i = 0; i < 4; i++) server.takeRequest();
        RecordedRequest validate = server.takeRequest();
        assertEquals("/method/auth.validatePhone", validate.getPath());
        // The validation sends the sid from the status-1 answer.
        assertTrue(validate.getBody().readUtf8().contains("sid=sid-1"));
    }

    @Test
    public void scopesAreCheckedWithTheApiForThePagesAppAndAFailedCheckFailsTheCall() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // The first answer allows friends and refuses wall, and the second is an access error for
        // the next call.
        server.enqueue(new MockResponse().setBody("{\"response\":[{\"scope\":\"friends\",\"allowed\":true},{\"scope\":\"wall\",\"allowed\":false}]}"));
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":15,\"error_msg\":\"Access denied\"}}"));
        show(31L);

        // The scope text "friends, wall" is sent as friends,wall, with the space dropped and the
        // comma encoded as %2C.
        bridge.VKWebAppCheckAllowedScopes("{\"app_id\":31,\"scope\":\"friends, wall\",\"request_id\":\"s1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest();
        assertEquals("/method/apps.checkAllowedScopes", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("app_id=31") && body.contains("scopes=friends%2Cwall"));
        JSONObject checked = awaitEvent("CheckAllowedScopesResult");
        assertEquals("s1", checked.getJSONObject("data").getString("request_id"));
        JSONArray result = checked.getJSONObject("data").getJSONArray("result");
        // Results keep the order in which the scopes were asked, so index 1 is wall.
        assertEquals("wall", result.getJSONObject(1).getString("scope"));
        assertFalse(result.getJSONObject(1).getBoolean("allowed"));
        assertTrue(result.getJSONObject(0).getBoolean("allowed"));

        bridge.VKWebAppCheckAllowedScopes("{\"app_id\":31,\"scope\":\"friends\"}");
        JSONObject failed = awaitEvent("CheckAllowedScopesFailed");
        assertEquals("Access denied", failed.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void nativePaymentIsNotEnabledWithoutAPayClient() throws Exception {
        // With no pay client in this setup, the answer is a result of false rather than a failure.
        bridge.VKWebAppIsNativePaymentEnabled("{\"request_id\":\"n1\"}");
        JSONObject answer = awaitEvent("IsNativePaymentEnabledResult");
        assertFalse(answer.getJSONObject("data").getBoolean("result"));
        assertEquals("n1", answer.getJSONObject("data").getString("request_id"));
    }

    @Test
    public void theLoadedPersonalCardIsShownForTheItemsAskedAndAFailedLoadFailsTheCall() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        server.enqueue(new MockResponse().setBody("{\"response\":{\"phones\":[{\"id\":3,\"label\":{\"id\":1,\"name\":\"Home\"},\"number\":\"+7 900\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":10,\"error_msg\":\"Internal server error\"}}"));
        // Completed by the host when the card request screen is asked for, and it holds the asked
        // item types and the loaded card.
        java.util.concurrent.CompletableFuture<Object[]> shown = new java.util.concurrent.CompletableFuture<>();
        ApiApplication app = new ApiApplication(31L, "Card", "mini_app");
        bridge.bind(new BaseAppPresenter(new EmptyHost() {
            // Records the item types and card instead of showing anything.
            @Override public void showRequest(java.util.List<?> ids, app.identity.WebIdentityCardData card, ApiApplication shownApp) { shown.complete(new Object[]{ids, card}); }
        }, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));

        // The call asks identity.getCard and, once that succeeds, hands the asked types and the
        // card to the host.
        bridge.VKWebAppGetPersonalCard("{\"type\":[\"phone\",\"email\"]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/method/identity.getCard", server.takeRequest().getPath());
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !shown.isDone();) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] request = shown.getNow(null);
        assertEquals(java.util.Arrays.asList("phone", "email"), request[0]);
        // The number from the queued answer appears in the card passed to the host.
        assertEquals("+7 900", ((app.identity.WebIdentityCardData) request[1]).getPhones().get(0).phoneNumber);

        bridge.VKWebAppGetPersonalCard("{\"type\":[\"phone\"],\"request_id\":\"pc1\"}");
        // The second load gets the API error, so the page receives a failure with request id pc1
        // and the API's message.
        JSONObject failed = awaitEvent("GetPersonalCardFailed");
        assertEquals("pc1", failed.getJSONObject("data").getString("request_id"));
        assertEquals("Internal server error", failed.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    /** The page of mini app 31 asks a token for its scopes: the sign-in server's (https) token answers it (kind 4). */
    @Test
    public void aTokenForThePagesAppIsTheServersToken() throws Exception {
        // The token request goes over https, so the server answers with TLS for localhost, and
        // false turns off tunnel proxying.
        server.useHttps(fastlogin.FastLoginSilentSignInTest.localhostTls(), false);
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"app-tok\",\"expires_in\":0}"));
        server.start();
        // The host is given as host and port with no scheme, unlike the tests that use server.url.
        ApiConfig.apiHost = "localhost:" + server.getPort();
        show(31L);
        webView.loadUrl("https://localhost/app31");

        bridge.VKWebAppGetAuthToken("{\"app_id\":31,\"scope\":\"friends, photos\",\"request_id\":\"t1\"}");
        JSONObject answer = app.auth.MiniAppAuthStorageRepliesTest.awaitEvent(webView, "GetAuthToken");
        // Waits at most one second, although the reply has already been awaited, so the request
        // should already be there.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/authorize", request.getPath());
        String body = request.getBody().readUtf8();
        // client_id is the page's app, and the scopes are joined with an encoded comma.
        assertTrue(body, body.contains("client_id=31") && body.contains("scope=friends%2Cphotos"));
        assertEquals(answer.toString(), "VKWebAppGetAuthTokenResult", answer.getString("type"));
        assertEquals("app-tok", answer.getJSONObject("data").getString("access_token"));
        // The reply's scope is the asked list without the space.
        assertEquals("friends,photos", answer.getJSONObject("data").getString("scope"));
    }

    /** The API refuses the page's call: the page's failure names the method, its params and the API's reason (kind 3). */
    @Test
    public void aRefusedApiCallCarriesItsMethodAndParams() throws Exception {
        // The answer is queued before start, so the first request receives it.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":30,\"error_msg\":\"This profile is private\"}}"));
        server.start();
        ApiConfig.apiHost = server.url("/").toString();

        // The page calls users.get with user_ids 5 under request id a1.
        bridge.VKWebAppCallAPIMethod("{\"method\":\"users.get\",\"params\":{\"user_ids\":\"5\"},\"request_id\":\"a1\"}");
        JSONObject call = app.auth.MiniAppAuthStorageRepliesTest.awaitEvent(webView, "CallAPIMethodFailed");
        assertEquals("/method/users.get", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        JSONObject data = call.getJSONObject("data").getJSONObject("error_data");
        // The failure repeats the method and the call's param at the top of error_data, next to
        // the API's reason.
        assertEquals(call.toString(), "users.get", data.getString("method"));
        assertEquals("5", data.getString("user_ids"));
        assertEquals("This profile is private", data.getString("error_reason"));
    }
}
