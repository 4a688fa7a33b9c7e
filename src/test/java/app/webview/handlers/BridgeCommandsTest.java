/*
 * Checks that permission-gated and API-backed bridge calls reach the page as result or failed
 * events. The API is served by a MockWebServer, and the mini app's screen is a stub ActivityHost.
 * Most tests bind a BaseAppPresenter for app 7 over that stub, save a session where the API needs
 * one, and queue server answers in the order the calls consume them. They then idle the main
 * looper while waiting for requests, dialogs, sheets or event scripts. Sheets need an activity,
 * which the stub returns only once a test sets one. The server, disposables, session, injection
 * container, SDK flag and API host are reset after each test.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.core4.SdkInitializer;
import app.launch.EntryPoint;
import androidx.appcompat.app.AlertDialog;
import com.vk.dto.common.id.UserId;
import app.leaderboard.ApiApplication;
import app.task.ApiConfig;
import dicontext.GlobalInjection;
import host.ActivityHost;
import io.Route;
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

/**
 * The page's permission-gated calls reach the commands the bridge gives its presenter's permission manager, and the
 * bridge presenter's boxes answer through the page's view (NewsApp started).
 */
@RunWith(StartRunner.class)
public class BridgeCommandsTest {

    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    /**
     * One server per test instance; stop() shuts it down whether or not the test started it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Captured when the instance is built, so stop() can restore it after tests redirect calls to
     * the mock server.
     */
    private final String host = ApiConfig.apiHost;
    /**
     * Handed out by the stub screen and cleared after each test.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /** The last payload the screen was handed (app id/group id/payload). */
    private String sent;

    /** The activity the mini app's screen shows its sheets over; none unless a test sets it. */
    private Activity activity;

    /** The mini app's screen: only its activity and disposables are read. */
    private final ActivityHost screen = new ActivityHost() {
        // Null until a test assigns activity, which decides whether the presenter has an activity
        // for its sheets.
        @Override public Activity getActivity() { return activity; }
        @Override public Callbacks getCallbacks() { return null; }
        @Override public io.reactivex.disposables.CompositeDisposable getDisposables() { return disposables; }
        @Override public void show() { }
        @Override public void refresh() { }
        @Override public void showTexts(List<String> texts) { }
        // Records the three values joined by slashes, so the payload test can compare one string.
        @Override public void sendPayload(long appId, long requestId, String payload) { sent = appId + "/" + requestId + "/" + payload; }
        @Override public HostState getHostState() { return null; }
        // Reports every app id as shown.
        @Override public boolean isAppShown(long appId) { return true; }
        @Override public String getScreenTitle() { return null; }
        @Override public void showScript(String script) { }
    };

    { bridge.attach(webView); }

    @After
    public void stop() throws Exception {
        server.shutdown();
        disposables.clear();
        // The session is static and several tests save one; clearing it keeps later tests from
        // running with it.
        api.SessionUtils.session = null;
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        ApiConfig.apiHost = host;
    }

    private JSONObject lastEvent() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": ";
        // Fails with a clear assertion if the last script is not an event dispatch, instead of
        // parsing the wrong text.
        assertEquals(prefix, script.substring(0, prefix.length()));
        // Drops the prefix and the four characters that close what the prefix opened, leaving the
        // detail object.
        return new JSONObject(script.substring(prefix.length(), script.length() - 4));
    }

    /** The last event once one whose script names part came (the API answers off the main thread). */
    private JSONObject awaitEvent(String part) throws Exception {
        // Up to 500 rounds of 20 ms, about ten seconds; String.valueOf turns a missing script into
        // "null" so contains() does not throw.
        for (int i = 0; i < 500 && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(part); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lastEvent();
    }

    /** The next request the server got, the main looper run meanwhile (some answers go on from it). */
    private RecordedRequest awaitRequest() throws Exception {
        // Starts null and stays null if no request comes within 500 tries.
        RecordedRequest request = null;
        for (int i = 0; i < 500 && request == null; i++) {
            // Idles the looper before each 20 ms wait, because some requests are sent only after
            // main-thread handling of the previous answer.
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return request;
    }

    private BaseAppPresenter presenter() {
        // A fresh app 7 for each presenter; request bodies are checked for app_id=7.
        ApiApplication app = new ApiApplication(7L, "Quiz", "mini_app");
        // Built over the stub screen, so sheets and payloads go through it.
        return new BaseAppPresenter(screen, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN)));
    }

    @Test
    public void allowMessagesAsksTheApiAndAnswersThePage() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // An is_allowed of 1 in the answer becomes result true for the page.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"is_allowed\":1,\"intents\":[\"promo_newsletter\"]}}"));
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        // The group id and the intents both end up in the request body.
        bridge.VKWebAppAllowMessagesFromGroup("{\"group_id\":31,\"intents\":[\"promo_newsletter\"]}");
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest();
        assertEquals("/method/messages.isMessagesFromGroupAllowed", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("group_id=31"));
        assertTrue(body, body.contains("promo_newsletter"));
        JSONObject allowed = awaitEvent("AllowMessagesFromGroupResult");
        assertEquals(allowed.toString(), "VKWebAppAllowMessagesFromGroupResult", allowed.getString("type"));
        assertTrue(allowed.getJSONObject("data").getBoolean("result"));
    }

    @Test
    public void leaveGroupAsksTheGroupAndLeavesItOnceConfirmed() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Group info for group 31 with its name; the same text is queued again for the second
        // leave call.
        String group = "{\"response\":[{\"id\":31,\"name\":\"Quiz club\",\"photo_100\":\"p\",\"is_closed\":0,\"member_status\":1}]}";
        server.enqueue(new MockResponse().setBody(group));
        // Answer to groups.leave after the sheet is confirmed.
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        server.enqueue(new MockResponse().setBody(group));
        // Gives the stub screen an activity for the sheet to be shown over.
        activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        bridge.VKWebAppLeaveGroup("{\"group_id\":31,\"request_id\":\"g1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest info = server.takeRequest();
        assertEquals("/method/groups.getById", info.getPath());
        assertTrue(info.getBody().readUtf8().contains("group_id=31"));
        // The sheet appears after the group info arrives off the main thread.
        android.app.AlertDialog sheet = awaitSheet(null);
        assertEquals("Quiz club", shadowOf(sheet).getTitle().toString());
        // Only the positive button leads on to groups.leave.
        sheet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest leave = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/groups.leave", leave.getPath());
        assertTrue(leave.getBody().readUtf8().contains("group_id=31"));
        JSONObject left = awaitEvent("LeaveGroupResult");
        assertEquals(left.toString(), "VKWebAppLeaveGroupResult", left.getString("type"));
        assertTrue(left.getJSONObject("data").getBoolean("result"));
        assertEquals("g1", left.getJSONObject("data").getString("request_id"));

        // Second round without request_id: the queued group info answers it, and the sheet is then
        // declined.
        bridge.VKWebAppLeaveGroup("{\"group_id\":31}");
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the group info request, after which the new sheet is shown.
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        // Waits for a sheet other than the first, then declines it.
        awaitSheet(sheet).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject denied = lastEvent();
        assertEquals(denied.toString(), "VKWebAppLeaveGroupFailed", denied.getString("type"));
        // Declining the leave sheet gets code 4.
        assertEquals(4, denied.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** The join sheet's OK joins; closing it (unlike leave's) refuses. */
    @Test
    public void joinGroupAsksTheGroupAndJoinsItOnceConfirmed() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Here member_status is 0; the group answer is queued twice, as in the leave test.
        String group = "{\"response\":[{\"id\":31,\"name\":\"Quiz club\",\"is_closed\":0,\"member_status\":0}]}";
        server.enqueue(new MockResponse().setBody(group));
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        server.enqueue(new MockResponse().setBody(group));
        activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        bridge.VKWebAppJoinGroup("{\"group_id\":31,\"request_id\":\"j1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/method/groups.getById", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
        android.app.AlertDialog sheet = awaitSheet(null);
        assertEquals("Quiz club", shadowOf(sheet).getTitle().toString());
        sheet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest join = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/groups.join", join.getPath());
        assertTrue(join.getBody().readUtf8().contains("group_id=31"));
        JSONObject joined = awaitEvent("JoinGroupResult");
        assertEquals(joined.toString(), "VKWebAppJoinGroupResult", joined.getString("type"));
        assertTrue(joined.getJSONObject("data").getBoolean("result"));
        assertEquals("j1", joined.getJSONObject("data").getString("request_id"));

        bridge.VKWebAppJoinGroup("{\"group_id\":31}");
        shadowOf(Looper.getMainLooper()).idle();
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        // Cancelling the sheet, rather than pressing a button, is enough to refuse the join.
        awaitSheet(sheet).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject denied = lastEvent();
        assertEquals(denied.toString(), "VKWebAppJoinGroupFailed", denied.getString("type"));
        assertEquals(4, denied.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void groupInfoAnswersThePageWithTheGroupAndMemberStatus() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Both is_closed and member_status are 1; the page sees status 1 and is_app_group false.
        server.enqueue(new MockResponse().setBody("{\"response\":[{\"id\":31,\"name\":\"Quiz club\",\"is_closed\":1,\"member_status\":1}]}"));
        bridge.bind(presenter());

        bridge.VKWebAppGetGroupInfo("{\"group_id\":31}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/method/groups.getById", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
        JSONObject data = awaitEvent("GetGroupInfoResult").getJSONObject("data");
        assertEquals(data.toString(), 31, data.getLong("id"));
        assertEquals("Quiz club", data.getString("name"));
        assertEquals(1, data.getInt("status"));
        assertEquals(false, data.getBoolean("is_app_group"));

        // Without group_id the failed event is read without waiting, and only one server answer
        // was queued.
        bridge.VKWebAppGetGroupInfo("{}");
        assertEquals("VKWebAppGetGroupInfoFailed", lastEvent().getString("type"));
    }

    /** The latest alert once one other than shown is up (the group's info comes off the main thread). */
    private android.app.AlertDialog awaitSheet(android.app.AlertDialog shown) throws Exception {
        // Compares by identity with shown, polling up to ten seconds; it returns whatever is
        // latest then, which may still be shown.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == shown;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void allowMessagesForNoGroupIsAClientError() throws Exception {
        bridge.bind(presenter());

        // A group_id of 0 fails as a client error; this test starts no server and saves no
        // session.
        bridge.VKWebAppAllowMessagesFromGroup("{\"group_id\":0}");
        JSONObject failed = lastEvent();
        assertEquals(failed.toString(), "VKWebAppAllowMessagesFromGroupFailed", failed.getString("type"));
        assertEquals("client_error", failed.getJSONObject("data").getString("error_type"));
    }

    @Test
    public void copyTextPutsThePageTextOnTheClipboard() throws Exception {
        bridge.bind(presenter());

        // The text goes to the system clipboard, and the request_id "c1" comes back.
        bridge.VKWebAppCopyText("{\"text\":\"promo-42\",\"request_id\":\"c1\"}");
        JSONObject copied = lastEvent();
        assertEquals(copied.toString(), "VKWebAppCopyTextResult", copied.getString("type"));
        assertEquals("c1", copied.getJSONObject("data").getString("request_id"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("promo-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Without text the page gets code 5.
        bridge.VKWebAppCopyText("{}");
        JSONObject refused = lastEvent();
        assertEquals("VKWebAppCopyTextFailed", refused.getString("type"));
        assertEquals(5, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** The page's request box declined by its cancel, or closed without an answer (back), is USER_DENIED; nothing is sent. */
    @Test
    public void aRequestBoxCancelledOrClosedUnansweredIsUserDenied() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // The box is an androidx AlertDialog, which needs an AppCompat theme on the context it is
        // built with.
        RuntimeEnvironment.getApplication().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());
        // Two rounds: one declined with the negative button, one cancelled as the back key would.
        for (String requestId : new String[] {"by-cancel", "by-back"}) {
            // Each round consumes one users.get answer to find user 5.
            server.enqueue(new MockResponse().setBody("{\"response\":[{\"id\":5,\"first_name\":\"Ann\",\"last_name\":\"Lee\"}]}"));
            // The dialog that is up before this round, so the wait below stops only at a new one.
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            bridge.VKWebAppShowRequestBox("{\"uid\":5,\"message\":\"Play with me\",\"requestKey\":\"k1\",\"request_id\":\"" + requestId + "\"}");
            for (int i = 0; i < 500 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == shown; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AlertDialog box = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (requestId.equals("by-cancel")) box.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            else box.cancel();
            // The request id differs per round, so waiting on it skips the first round's event.
            JSONObject declined = awaitEvent(requestId);
            assertEquals(declined.toString(), "VKWebAppShowRequestBoxFailed", declined.getString("type"));
            assertEquals(requestId, declined.getJSONObject("data").getString("request_id"));
            assertEquals(4, declined.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        }
        // Only the two users.get lookups reach the server; neither round sends apps.sendRequest.
        assertEquals(2, server.getRequestCount());
    }

    /** The e-mail sheet's OK grants the app the e-mail permission and answers the page; its cancel (and the phone sheet's) refuses. */
    @Test
    public void contactCallsAskTheUserOnTheirSheet() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // One answer, for the permission grant after the e-mail sheet's OK.
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        bridge.VKWebAppGetEmail("{\"request_id\":\"e1\"}");
        android.app.AlertDialog sheet = awaitSheet(null);
        // The title uses the app's name, Quiz.
        assertEquals("Quiz asks for access", shadowOf(sheet).getTitle().toString());
        sheet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest grant = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/apps.addDevicePermission", grant.getPath());
        String body = grant.getBody().readUtf8();
        // Both the app id and permission=email go in the body.
        assertTrue(body, body.contains("app_id=7") && body.contains("permission=email"));
        JSONObject email = awaitEvent("GetEmailResult");
        assertTrue(email.toString(), email.getJSONObject("data").getBoolean("result"));
        assertEquals("e1", email.getJSONObject("data").getString("request_id"));

        bridge.VKWebAppGetEmail("{}");
        // Waits for a sheet other than the first; its negative button refuses with code 4.
        awaitSheet(sheet).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        JSONObject denied = lastEvent();
        assertEquals(denied.toString(), "VKWebAppGetEmailFailed", denied.getString("type"));
        assertEquals(4, denied.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        bridge.VKWebAppGetPhoneNumber("{}");
        // Passing the latest dialog makes the wait stop only at the phone sheet.
        android.app.AlertDialog phone = awaitSheet(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        phone.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        JSONObject noPhone = lastEvent();
        assertEquals(noPhone.toString(), "VKWebAppGetPhoneNumberFailed", noPhone.getString("type"));
        assertEquals(4, noPhone.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** The page's request box finds the user it names, shows the router's box, and its OK sends the request. */
    @Test
    public void requestBoxFromThePageSendsTheRequestOnceConfirmed() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Answers in order: the users.get lookup, then apps.sendRequest.
        server.enqueue(new MockResponse().setBody("{\"response\":[{\"id\":5,\"first_name\":\"Ann\",\"last_name\":\"Lee\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        RuntimeEnvironment.getApplication().setTheme(androidx.appcompat.R.style.Theme_AppCompat); // the page's screen's theme
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        bridge.VKWebAppShowRequestBox("{\"uid\":5,\"message\":\"Play with me\",\"requestKey\":\"k1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest users = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/users.get", users.getPath());
        assertTrue(users.getBody().readUtf8().contains("user_ids=5"));
        // Waits up to ten seconds until the latest dialog is an androidx AlertDialog, the class
        // the box is cast to below.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof AlertDialog);) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog box = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        box.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/apps.sendRequest", request.getPath());
        String body = request.getBody().readUtf8();
        // The user id, the page's requestKey as key, and app id 7 go in the body.
        assertTrue(body, body.contains("user_id=5") && body.contains("key=k1") && body.contains("app_id=7"));
        JSONObject sent = awaitEvent("ShowRequestBoxResult");
        assertTrue(sent.toString(), sent.getJSONObject("data").getBoolean("success"));
    }

    /**
     * The health calls (GetStepsCall, GetStepsStatCall, GetWorkoutsCall, GetStepsPermissionsCall, GetWorkoutPermissionsCall,
     * AskWorkoutPermissionsCall) reach HealthCommand: the phone has no health data nor access.
     */
    @Test
    public void healthCallsAnswerAsAPhoneWithoutHealthAccess() throws Exception {
        // Before a presenter is bound, the call leaves no script at all.
        bridge.VKWebAppGetSteps("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(webView).getLastEvaluatedJavascript());
        bridge.bind(presenter());

        // With one bound, steps fail with code 7 and the request_id "s1" is echoed.
        bridge.VKWebAppGetSteps("{\"request_id\":\"s1\"}");
        JSONObject steps = lastEvent();
        assertEquals(steps.toString(), "VKWebAppGetStepsFailed", steps.getString("type"));
        assertEquals(7, steps.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals("s1", steps.getJSONObject("data").getString("request_id"));
        bridge.VKWebAppGetStepsStat("{}");
        assertEquals("VKWebAppGetStepsStatFailed", lastEvent().getString("type"));
        bridge.VKWebAppGetWorkouts("{}");
        assertEquals("VKWebAppGetWorkoutsFailed", lastEvent().getString("type"));

        // Permission queries answer with result false rather than failing.
        bridge.VKWebAppGetStepsPermissions("{}");
        JSONObject allowed = lastEvent();
        assertEquals("VKWebAppGetStepsPermissionsResult", allowed.getString("type"));
        assertEquals(false, allowed.getJSONObject("data").getBoolean("result"));
        bridge.VKWebAppGetWorkoutPermissions("{}");
        assertEquals(false, lastEvent().getJSONObject("data").getBoolean("result"));
        bridge.VKWebAppAskWorkoutPermissions("{}");
        JSONObject asked = lastEvent();
        assertEquals("VKWebAppAskWorkoutPermissionsResult", asked.getString("type"));
        assertEquals(false, asked.getJSONObject("data").getBoolean("result"));
    }

    /** OpenCodeReaderAction and OpenPrirozoCaptureAction run DeviceToolCommand: the device has neither kit. */
    @Test
    public void codeReaderAndCaptureAreUnsupportedWithoutTheKitAndFailWithoutAScreen() throws Exception {
        bridge.bind(presenter());
        // Without an activity the reader fails with code 1.
        bridge.VKWebAppOpenCodeReader("{}");
        JSONObject noScreen = lastEvent();
        assertEquals("VKWebAppOpenCodeReaderFailed", noScreen.getString("type"));
        assertEquals(1, noScreen.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // With an activity both the reader and the capture fail with code 6.
        activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        bridge.VKWebAppOpenCodeReader("{}");
        assertEquals(6, lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        bridge.VKWebAppOpenPrirozoCapture("{\"request_id\":\"q1\"}");
        JSONObject capture = lastEvent();
        assertEquals("VKWebAppOpenPrirozoCaptureFailed", capture.getString("type"));
        assertEquals(6, capture.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** ReplyPayloadCall hands the page's payload to the mini app's screen under the app's id. */
    @Test
    public void aPayloadGoesToTheScreenForTheGroupNamed() throws Exception {
        bridge.bind(presenter());
        // The screen receives app id 7, the group id 42 and the payload serialized as {"a":1},
        // which gives 7/42/{"a":1}.
        bridge.VKWebAppSendPayload("{\"group_id\":42,\"payload\":{\"a\":1}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7/42/{\"a\":1}", sent);

        // Without group_id the call is refused with code 5.
        bridge.VKWebAppSendPayload("{\"payload\":{}}");
        JSONObject refused = lastEvent();
        assertEquals("VKWebAppSendPayloadFailed", refused.getString("type"));
        assertEquals(5, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** The page's order box reaches the presenter's order launch: no order service runs, so it is not paid. */
    @Test
    public void anOrderBoxFromThePageIsAnsweredAsNotPaid() throws Exception {
        bridge.bind(presenter());
        // The failed event carries code 4 and echoes the request_id "o1".
        bridge.VKWebAppShowOrderBox("{\"type\":\"item\",\"item\":\"item-1\",\"request_id\":\"o1\"}");
        JSONObject order = lastEvent();
        assertEquals(order.toString(), "VKWebAppShowOrderBoxFailed", order.getString("type"));
        assertEquals(4, order.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals("o1", order.getJSONObject("data").getString("request_id"));
    }

    /** Cancelling the page's subscription asks the API and answers the page with its outcome. */
    @Test
    public void aSubscriptionCancelledFromThePageAsksTheApi() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Answer 1 makes the first cancel succeed; answer 0 makes the second fail with code 1.
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        server.enqueue(new MockResponse().setBody("{\"response\":0}"));
        bridge.bind(presenter());

        bridge.VKWebAppShowSubscriptionBox("{\"action\":\"cancel\",\"subscription_id\":12}");
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/orders.cancelUserSubscription", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("app_id=7") && body.contains("subscription_id=12"));
        JSONObject cancelled = awaitEvent("ShowSubscriptionBoxResult");
        assertTrue(cancelled.toString(), cancelled.getJSONObject("data").getBoolean("success"));

        bridge.VKWebAppShowSubscriptionBox("{\"action\":\"cancel\",\"subscription_id\":12}");
        shadowOf(Looper.getMainLooper()).idle();
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, awaitEvent("ShowSubscriptionBoxFailed").getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /**
     * Creating the page's subscription asks the API again while its order waits, shows the loaded order's sheet, and its
     * confirmation asks the API with the order's confirm hash and answers the page.
     */
    @Test
    public void aSubscriptionCreatedFromThePageShowsItsSheetAndConfirmsIt() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // First answer: order 5 is still waiting, and the test expects a second request for it.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"order_id\":5,\"status\":\"waiting\"}}"));
        // Second answer: the loaded order with its name, price, period and confirm hash h1.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"order_id\":5,\"item_id\":\"gold\",\"status\":\"loaded\","
                + "\"name\":\"Gold\",\"price\":10,\"period\":30,\"confirm_hash\":\"h1\"}}"));
        // Answer to the confirmation.
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        // An AppCompatActivity, because the sheet is looked up as a support fragment by the tag
        // "subscription".
        activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        bridge.bind(presenter());

        bridge.VKWebAppShowSubscriptionBox("{\"action\":\"create\",\"item\":\"gold\"}");
        // awaitRequest keeps the looper running, since each next request follows main-thread
        // handling of the previous answer.
        RecordedRequest first = awaitRequest();
        assertEquals("/method/orders.createSubscription", first.getPath());
        String body = first.getBody().readUtf8();
        // The first request carries the item and app but no order id yet.
        assertTrue(body, body.contains("item_id=gold") && body.contains("app_id=7") && !body.contains("order_id"));
        // The repeated request names order 5 from the first answer.
        body = awaitRequest().getBody().readUtf8();
        assertTrue(body, body.contains("order_id=5"));
        androidx.fragment.app.Fragment sheet = null;
        // Polls every 20 ms up to 500 times until the fragment is added.
        for (int i = 0; i < 500 && sheet == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            sheet = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("subscription");
        }
        app.autobuy.CreateSubscriptionSheet create = (app.autobuy.CreateSubscriptionSheet) sheet;
        // Runs pending main-thread work before the dialog's title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gold", ((android.widget.TextView) create.getDialog().findViewById(ru.pelraro.mailnews.R.id.title)).getText().toString());

        // Confirming sends order_id=5 with confirm_hash h1 from the loaded order.
        create.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest confirm = awaitRequest();
        assertEquals("/method/orders.confirmSubscription", confirm.getPath());
        body = confirm.getBody().readUtf8();
        assertTrue(body, body.contains("order_id=5") && body.contains("confirm_hash=h1"));
        JSONObject done = awaitEvent("ShowSubscriptionBoxResult");
        assertTrue(done.toString(), done.getJSONObject("data").getBoolean("success"));
    }

    /** The page's storage calls ask the API for the app's keys and values and answer the page with them. */
    @Test
    public void storageCallsAskTheApiAndAnswerThePage() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Answers in call order: the set succeeds, get returns level=3, getKeys returns level, and
        // the last set gets a 500.
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        server.enqueue(new MockResponse().setBody("{\"response\":[{\"key\":\"level\",\"value\":\"3\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"response\":[\"level\"]}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        bridge.bind(presenter());
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        bridge.VKWebAppStorageSet("{\"key\":\"level\",\"value\":\"3\",\"request_id\":\"s1\"}");
        RecordedRequest set = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/storage.set", set.getPath());
        String body = set.getBody().readUtf8();
        assertTrue(body, body.contains("key=level") && body.contains("value=3") && body.contains("app_id=7"));
        JSONObject stored = awaitEvent("StorageSetResult");
        assertTrue(stored.toString(), stored.getJSONObject("data").getBoolean("result"));
        assertEquals("s1", stored.getJSONObject("data").getString("request_id"));

        bridge.VKWebAppStorageGet("{\"keys\":[\"level\"]}");
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8().contains("level"));
        // Values come back in a keys array of objects, each with its key and value.
        JSONObject values = awaitEvent("StorageGetResult").getJSONObject("data").getJSONArray("keys").getJSONObject(0);
        assertEquals(values.toString(), "3", values.getString("value"));

        bridge.VKWebAppStorageGetKeys("{\"count\":10}");
        assertEquals("/method/storage.getKeys", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
        assertEquals("level", awaitEvent("StorageGetKeysResult").getJSONObject("data").getJSONArray("keys").getString(0));

        bridge.VKWebAppStorageSet("{\"key\":\"level\",\"value\":\"4\"}");
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        // A 500 reaches the page as code 1.
        assertEquals(1, awaitEvent("StorageSetFailed").getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** The flash's info tells the page whether the device has one; the app never lights it. */
    @Test
    public void flashInfoTellsWhetherTheDeviceHasAFlash() throws Exception {
        // No presenter is bound, yet the call answers; at first the device declares no flash.
        bridge.VKWebAppFlashGetInfo("{}");
        JSONObject none = lastEvent().getJSONObject("data");
        assertEquals(none.toString(), false, none.getBoolean("is_available"));
        // Declaring the camera flash feature makes is_available true, with level reported as 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        bridge.VKWebAppFlashGetInfo("{\"request_id\":\"f1\"}");
        JSONObject info = lastEvent();
        assertEquals("VKWebAppFlashGetInfoResult", info.getString("type"));
        assertEquals(true, info.getJSONObject("data").getBoolean("is_available"));
        assertEquals(0.0, info.getJSONObject("data").getDouble("level"), 0);
        assertEquals("f1", info.getJSONObject("data").getString("request_id"));
    }

    /** The page's API call goes to the method it names with its params; the API's answer is the page's. */
    @Test
    public void anApiCallFromThePageIsAnsweredWithTheApisResponse() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        server.enqueue(new MockResponse().setBody("{\"response\":[{\"id\":1}]}"));
        // No presenter is bound; only a session is saved.
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());

        // The method and params come from the page, and the params go into the request body.
        bridge.VKWebAppCallAPIMethod("{\"method\":\"users.get\",\"params\":{\"user_ids\":\"1\"},\"request_id\":\"a1\"}");
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/users.get", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("user_ids=1"));
        JSONObject answer = awaitEvent("CallAPIMethodResult");
        // The API's response array is passed through under data.response, alongside the
        // request_id.
        assertEquals(answer.toString(), 1, answer.getJSONObject("data").getJSONArray("response").getJSONObject(0).getInt("id"));
        assertEquals("a1", answer.getJSONObject("data").getString("request_id"));
    }
}
