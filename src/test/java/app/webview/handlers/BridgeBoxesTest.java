/*
 * Drives the page bridge and its presenters in a Robolectric run and checks the events the page
 * receives. Each event is parsed from the last script the WebView evaluated. Most tests point
 * ApiConfig.apiHost at a MockWebServer and queue its answers in the order the calls consume them.
 * They then idle the main looper while waiting, because API answers arrive off the main thread.
 * The fixture wires one Bridge to one WebView and builds a LeaderboardPresenter over it for app 7;
 * several tests also bind a BaseAppPresenter for that app before calling bridge methods. Static
 * state that tests change (the injection container, the SDK flag and the API host) is put back
 * after every test.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.core4.SdkInitializer;
import app.task.ApiConfig;
import app.launch.EntryPoint;
import app.leaderboard.ApiApplication;
import app.leaderboard.ItemStatus;
import app.leaderboard.SuperAppItem;
import api.ApiException;
import app.superapp.bridge.BannerAdAction;
import app.superapp.bridge.BridgeHandler;
import app.superapp.bridge.RecommendAppErrorHandler;
import app.superapp.bridge.RecommendAppSuccessAction;
import app.superapp.bridge.DialogConfirmHandler;
import app.superapp.bridge.LeaderboardPresenter;
import app.superapp.bridge.ResetAction;
import app.superapp.bridge.SubscriptionBoxAction;
import app.superapp.bridge.AppActionConsumer;
import app.leaderboard.UserSource;
import app.leaderboard.WebImageSource;
import users.UserProfile;
import java.util.Arrays;
import app.auth.login.ResultDispatcher;
import app.leaderboard.WebGameLeaderboard;
import app.requests.AppsRequest;
import com.vk.dto.common.id.UserId;
import sharing.ShareHandler;
import sharing.ShareResult;
import shareinfo.ShareType;
import android.app.Activity;
import org.robolectric.Robolectric;
import java.util.Collections;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import java.io.File;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.robolectric.shadows.ShadowAlertDialog;
import dicontext.GlobalInjection;
import io.Route;
import app.task.ApiConfig;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import photo.access.BridgeMethod;
import start.StartRunner;

/** The mini app's subscription and recommend boxes answer the page through its view (NewsApp started). */
@RunWith(StartRunner.class)
public class BridgeBoxesTest {

    /**
     * The page side under test; every event checked below is read back from webView, which the
     * initializer attaches to this bridge.
     */
    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    /**
     * App id 7 is what request bodies are checked against below, as app_id=7, mini_app_id=7 and
     * screen_name=app7.
     */
    private final ApiApplication app = new ApiApplication(7L, "Quiz", "mini_app");
    /**
     * Assigned in the initializer after the bridge is attached, so its BridgeView sends events
     * into webView.
     */
    private final LeaderboardPresenter boxes;
    /**
     * The API host as it was when this instance was built; stop() restores it after tests redirect
     * calls to a mock server.
     */
    private final String host = ApiConfig.apiHost;

    {
        // Attaching must come before the presenter is built over a BridgeView of this bridge; the
        // initializer runs after the field initializers above, so webView already exists here.
        bridge.attach(webView);
        boxes = new LeaderboardPresenter(webView.getContext(), new BridgeView(bridge),
                new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));
    }

    @After
    public void stop() {
        // These three are static and would otherwise carry one test's state into the next.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        ApiConfig.apiHost = host;
    }

    /**
     * Idles the main looper first so events posted there are evaluated before the script is read;
     * substring throws if nothing has been evaluated yet.
     */
    private JSONObject lastEvent() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Every event script starts with this text, and the JSON detail object follows it
        // directly.
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": ";
        // Cuts the prefix and the last four characters, which close the object, the two calls and
        // the statement the prefix opened, leaving only the detail object.
        return new JSONObject(script.substring(prefix.length(), script.length() - 4));
    }

    @Test
    public void aSubscriptionBoxLeftForTheSubscriptionsScreenIsDeniedAndKeptPendingUntilReset() throws Exception {
        // An item in LOADED status; the test checks that the presenter keeps this exact object
        // while the box waits.
        SuperAppItem item = new SuperAppItem(3, "Gold", ItemStatus.LOADED, null, null, 0, 0, 0, false, false, null, 0, 0L, null);
        // Asking for the subscription box with this item sends the page a failed event with code
        // 4, yet the presenter still marks the subscription pending and holds this same item.
        new BannerAdAction(boxes, item, BridgeMethod.SHOW_SUBSCRIPTION_BOX, 0).invoke();
        JSONObject denied = lastEvent();
        assertEquals("VKWebAppShowSubscriptionBoxFailed", denied.getString("type"));
        assertEquals(4, denied.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertTrue(boxes.subscriptionPending);
        assertSame(item, boxes.pendingItem);

        // The reset clears both the pending flag and the held item; without it a later box would
        // still see the old item.
        new ResetAction(boxes, 0).invoke();
        assertFalse(boxes.subscriptionPending);
        assertNull(boxes.pendingItem);

        // the box closed: the page is told the user refused, then the box's callback runs
        List<Object> closed = new ArrayList<>();
        // The consumer collects each callback value, so the size check proves the callback ran
        // exactly once; the page again gets code 4.
        new SubscriptionBoxAction(boxes, closed::add, 1).invoke();
        assertEquals(1, closed.size());
        assertEquals(4, lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

        // Confirming the dialog with "ok" sets the app's flag and switches the presenter's loading
        // state on.
        new DialogConfirmHandler(boxes).invoke("ok", 0);
        assertTrue(app.flag);
        assertTrue(boxes.loadingState.get());
    }

    @Test
    public void aRecommendationIsAnsweredAndOnlyALostConnectionIsToldAsSuch() throws Exception {
        // One queued answer serves the single apps.recommend call; the error cases later need no
        // network and run after shutdown.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"response\": 1}"));
        server.start();
        // Redirects API calls to the local server; stop() restores the host.
        ApiConfig.apiHost = server.url("/").toString();
        try {
            // The bridge needs a presenter for app 7, whose id the request body must carry.
            bridge.bind(new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));
            bridge.VKWebAppRecommendApp("{\"request_id\": \"r1\"}");
            // Runs the bridge's main-thread dispatch so the request is sent before the test blocks
            // on the server.
            shadowOf(Looper.getMainLooper()).idle();
            // Waits at most ten seconds; a null result here fails on the next line.
            okhttp3.mockwebserver.RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(request.getPath().endsWith("apps.recommend"));
            assertTrue(request.getBody().readUtf8().contains("app_id=7"));
            // The answer is delivered off the main thread, so this polls every 20 ms for up to ten
            // seconds, idling the looper each time, until a script naming the result appears;
            // String.valueOf turns a missing script into "null" so contains() does not throw.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("RecommendAppResult");) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            JSONObject done = lastEvent();
            assertEquals("VKWebAppRecommendAppResult", done.getString("type"));
            assertTrue(done.getJSONObject("data").getBoolean("result"));
            // The page's request_id "r1" is echoed back with the result.
            assertEquals("r1", done.getJSONObject("data").getString("request_id"));
        } finally {
            server.shutdown();
        }

        // A bare BridgeHandler over the same view is enough to check how API errors map to the
        // page's error codes.
        BridgeHandler presenter = new BridgeHandler(webView.getContext(), new BridgeView(bridge), null, null);

        // An ApiException with code -1 reaches the page as error_code 3.
        new RecommendAppErrorHandler(presenter).b(new ApiException(-1, "apps.recommend", false, null));
        assertEquals(3, lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        // Code 15, with a message, reaches the page as error_code 1, so of these two only -1 gets
        // code 3.
        new RecommendAppErrorHandler(presenter).b(new ApiException(15, "apps.recommend", false, "Access denied"));
        assertEquals(1, lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void aShareIsAnsweredWithItsTypeAndTheHandlerHearsIt() throws Exception {
        List<ShareType> heard = new ArrayList<>();
        // Records each share type the handler reports, so the check below can see it heard exactly
        // one.
        ShareHandler share = new ShareHandler(bridge, new functions.Function1<ShareType, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(ShareType type) {
                heard.add(type);
                return kotlin.Unit.INSTANCE;
            }
        });
        // A success reaches the page with type "other", and the callback receives ShareType.OTHER
        // once.
        new ResultDispatcher(share).accept(new ShareResult.Success());
        JSONObject shared = lastEvent();
        assertEquals("VKWebAppShareResult", shared.getString("type"));
        assertEquals("other", shared.getJSONObject("data").getString("type"));
        assertEquals(Collections.singletonList(ShareType.OTHER), heard);

        // A failure sends the failed event; the callback list is not checked again.
        new ResultDispatcher(share).accept(new ShareResult.Failure(new RuntimeException()));
        assertEquals("VKWebAppShareFailed", lastEvent().getString("type"));
    }

    /** The page's event once its script differs from before (the API answers off the main thread). */
    private JSONObject awaitEvent(WebView page, String before) throws Exception {
        // Polls every 20 ms, at most 500 times (about ten seconds), while the script still equals
        // before; with before null it waits for the first script.
        for (int i = 0; i < 500 && java.util.Objects.equals(shadowOf(page).getLastEvaluatedJavascript(), before); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Skips past the 11 characters of {"detail": (brace, quoted key, colon, space) wherever
        // they sit, then drops the four closing characters.
        return new JSONObject(script.substring(script.indexOf("{\"detail\": ") + 11, script.length() - 4));
    }

    @Test
    public void thePagesLeaderboardBoxOpensOnlyWithRowsOverAnActivity() throws Exception {
        // Three answers in call order: rows for the call over the application context, then an
        // empty list, then rows again for the two calls over an activity.
        MockWebServer server = new MockWebServer();
        String rows = "{\"response\": {\"items\": [{\"user_id\": 5, \"score\": \"120\"}], \"profiles\": []}}";
        server.enqueue(new MockResponse().setBody(rows));
        server.enqueue(new MockResponse().setBody("{\"response\": {\"items\": [], \"profiles\": []}}"));
        server.enqueue(new MockResponse().setBody(rows));
        String host = ApiConfig.apiHost;
        ApiConfig.apiHost = server.url("/").toString();
        BaseAppPresenter presenter = new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN)));
        // One presenter drives two bridges: the fixture's bridge over an application-context view,
        // and a new one over a page whose context is an activity.
        bridge.bind(presenter);
        Bridge onActivity = new Bridge();
        WebView page = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        onActivity.attach(page);
        onActivity.bind(presenter);
        try {
            // Over the application context the board is refused with code 5 even though the API
            // returned rows; the request check below confirms the API was asked.
            bridge.VKWebAppShowLeaderBoardBox("{\"user_result\": 1}");
            assertEquals(5, awaitEvent(webView, null).getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
            assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath().endsWith("apps.getLeaderboardByApp"));

            // Over an activity but with no rows, the call is refused with code 5 as well.
            onActivity.VKWebAppShowLeaderBoardBox("{\"user_result\": 1}");
            JSONObject empty = awaitEvent(page, null);
            assertEquals(5, empty.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));

            // LeaderBoardConsumer has rows over an activity: the router shows the board, and the page hears it was
            // shown once it closes
            String before = shadowOf(page).getLastEvaluatedJavascript();
            onActivity.VKWebAppShowLeaderBoardBox("{\"user_result\": 1}");
            // The board is shown after the API answer arrives off the main thread, so this waits
            // up to ten seconds for an alert dialog.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && ShadowAlertDialog.getLatestAlertDialog() == null;) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
            // The first row shows the score "120" from the queued answer.
            assertEquals("120", shadowOf(board).getItems()[0].toString());
            // Nothing is sent to the page while the board is open; the result comes only after it
            // closes.
            assertEquals(before, shadowOf(page).getLastEvaluatedJavascript());
            board.dismiss();
            // Waits for a script different from the one captured before the third call.
            JSONObject shown = awaitEvent(page, before);
            assertEquals("VKWebAppShowLeaderBoardBoxResult", shown.getString("type"));
            assertTrue(shown.getJSONObject("data").getBoolean("success"));
        } finally {
            ApiConfig.apiHost = host;
            server.shutdown();
        }
    }

    @Test
    public void thePagesAdsCallFailsAsTheAdSdkLoadsNone() throws Exception {
        // The failed event is read at once; no server or waiting is involved.
        bridge.VKWebAppGetAds("{}");
        JSONObject failed = lastEvent();
        assertEquals("VKWebAppGetAdsFailed", failed.getString("type"));
    }

    @Test
    public void anAppThePageOpensIsResolvedFirstAndOpenedByTheRouter() throws Exception {
        // the app's link is resolved by its screen name; one the API names no mini app's is refused as invalid params
        MockWebServer server = new MockWebServer();
        // The API resolves the screen name to an object of type group, not a mini app, so opening
        // is refused with code 5.
        server.enqueue(new MockResponse().setBody("{\"response\": {\"object_id\": 3, \"type\": \"group\"}}"));
        String host = ApiConfig.apiHost;
        ApiConfig.apiHost = server.url("/").toString();
        try {
            bridge.VKWebAppOpenApp("{\"app_id\": 7, \"location\": \"top\"}");
            JSONObject refused = awaitEvent(webView, null);
            assertEquals("VKWebAppOpenAppFailed", refused.getString("type"));
            assertEquals(5, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
            // The lookup sends screen_name=app7, built from the requested app_id 7.
            assertTrue(server.takeRequest().getBody().readUtf8().contains("screen_name=app7"));
        } finally {
            ApiConfig.apiHost = host;
            server.shutdown();
        }

        // a resolved app goes to the router, which opens it over the page's screen: this page has none, so it is inactive
        new app.auth.flow.DispatchConsumer(bridge, false).accept(new app.leaderboard.LaunchInfo(app, new app.leaderboard.LaunchInfo.Link("https://vk.com/app7")));
        assertEquals(8, lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void leaderboardRowsTakePointsThenLevelThenScoreAndFindTheirUsers() throws Exception {
        // Three rows show the field priority: user 5 has points and level, user 6 has level and
        // score, user 7 has only score; only user 6 has a profile.
        JSONObject reply = new JSONObject("{\"response\": {\"items\": ["
                + "{\"user_id\": 5, \"points\": \"40\", \"level\": \"3\"},"
                + "{\"user_id\": 6, \"level\": \"3\", \"score\": \"900\"},"
                + "{\"user_id\": 7, \"score\": \"900\"}],"
                + "\"profiles\": [{\"id\": 6, \"first_name\": \"Ann\", \"last_name\": \"Lee\"}]}}");
        // The parser runs directly on the JSON, with no network.
        List<WebGameLeaderboard> rows = (List<WebGameLeaderboard>) new AppsRequest(7L, 0, 1).parseResponse(reply);
        assertEquals(3, rows.size());
        // Points win over level: 40 is taken and the row counts as score-based.
        assertEquals(40, rows.get(0).score);
        assertTrue(rows.get(0).isScoreBased);
        // No profile has id 5, so this row's user stays null.
        assertNull(rows.get(0).user);
        // Level wins over score: 3 is taken, not 900, and the row is not score-based.
        assertEquals(3, rows.get(1).score);
        assertFalse(rows.get(1).isScoreBased);
        assertEquals("Ann", rows.get(1).user.firstName);
        // Score alone gives 900 and a score-based row.
        assertEquals(900, rows.get(2).score);
        assertTrue(rows.get(2).isScoreBased);
    }

    @Test
    public void aFailedCallsEventNamesItsMethodAndCarriesTheClientError() throws Exception {
        // The factory's placeholder supplies the method name that the event type ends in Failed
        // for.
        AddToHomeScreenActionFactory factory = new AddToHomeScreenActionFactory();
        bridge.sendAction(factory.getPlaceholder(), factory.load(
                photo.access.BridgeHelper.INSTANCE.createClientError(factory.getPlaceholder(), bridge, new RuntimeException("no shortcut"))));
        JSONObject event = lastEvent();
        assertEquals("VKWebAppAddToHomeScreenFailed", event.getString("type"));
        assertEquals("client_error", event.getJSONObject("data").getString("error_type"));
        JSONObject error = event.getJSONObject("data").getJSONObject("error_data");
        assertEquals(1, error.getInt("error_code"));
        assertEquals("no shortcut", error.getString("error_description"));
    }

    @Test
    public void aFileThePageDownloadsIsSavedOnceTheUserAgreesAndRefusedWhenDeclined() throws Exception {
        MockWebServer server = new MockWebServer();
        // One body serves the single download; the second call is declined before anything is
        // fetched.
        server.enqueue(new MockResponse().setBody("report"));
        // Writing to the public Downloads folder requires this permission to be granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String call = "{\"url\": \"" + server.url("/files/r.txt") + "\", \"filename\": \"r.txt\", \"request_id\": \"d1\"}";

        bridge.VKWebAppDownloadFile(call);
        shadowOf(Looper.getMainLooper()).idle();
        // The download starts only after the dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file is fetched off the main thread, so this polls every 100 ms up to 100 times
        // (about ten seconds) for the first script.
        for (int i = 0; i < 100 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject saved = lastEvent();
        assertEquals("VKWebAppDownloadFileResult", saved.getString("type"));
        assertEquals("d1", saved.getJSONObject("data").getString("request_id"));
        // The file lands in the public Downloads folder under the filename the page gave, holding
        // the served body.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "r.txt");
        assertEquals("report", new String(java.nio.file.Files.readAllBytes(file.toPath())));
        // Shut down before the second call, which is declined and needs no server.
        server.shutdown();

        bridge.VKWebAppDownloadFile(call);
        shadowOf(Looper.getMainLooper()).idle();
        // Declining sends code 4 at once, so no waiting is needed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(4, lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** The page of app 7 shown, its API calls going to a local server that gives these answers (the host restored after). */
    private MockWebServer showTheAppServedBy(MockResponse... answers) {
        // Answers are served in the order given, one per request.
        MockWebServer server = new MockWebServer();
        for (MockResponse answer : answers) server.enqueue(answer);
        // Not restored here; stop() puts the host back after the test.
        ApiConfig.apiHost = server.url("/").toString();
        // Binds a fresh presenter for app 7 so the calls carry its id.
        bridge.bind(new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));
        return server;
    }

    @Test
    public void thePagesLaunchParamsAreAskedForTheAppShownAndAFailureIsTheFailedEvent() throws Exception {
        // The first answer serves the successful call; the 500 makes the second call fail.
        MockWebServer server = showTheAppServedBy(new MockResponse().setBody("{\"response\": {\"vk_app_id\": 7, \"sign\": \"s1\"}}"),
                new MockResponse().setResponseCode(500));
        try {
            bridge.VKWebAppGetLaunchParams("{}");
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.mockwebserver.RecordedRequest asked = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("/method/apps.getAppLaunchParams", asked.getPath());
            assertTrue(asked.getBody().readUtf8().contains("mini_app_id=7"));
            JSONObject result = awaitEvent("VKWebAppGetLaunchParams");
            assertEquals("VKWebAppGetLaunchParamsResult", result.getString("type"));
            assertEquals("s1", result.getJSONObject("data").getString("sign"));

            bridge.VKWebAppGetLaunchParams("{}");
            // Waits on "LaunchParamsFailed" rather than the method name, because the previous
            // result's script already contains the method name and would be returned at once.
            assertEquals("VKWebAppGetLaunchParamsFailed", awaitEvent("LaunchParamsFailed").getString("type"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void deactivatingTheAppShownUninstallsItAndAFailureIsTheDefaultError() throws Exception {
        // The first answer lets the uninstall succeed; the 500 fails the second call.
        MockWebServer server = showTheAppServedBy(new MockResponse().setBody("{\"response\": 1}"), new MockResponse().setResponseCode(500));
        try {
            bridge.VKWebAppOauthDeactivate("{\"request_id\": \"o1\"}");
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.mockwebserver.RecordedRequest asked = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("/method/apps.uninstall", asked.getPath());
            assertTrue(asked.getBody().readUtf8().contains("app_id=7"));
            JSONObject done = awaitEvent("VKWebAppOauthDeactivate");
            assertEquals("VKWebAppOauthDeactivateResult", done.getString("type"));
            assertTrue(done.getJSONObject("data").getBoolean("result"));
            assertEquals("o1", done.getJSONObject("data").getString("request_id"));

            bridge.VKWebAppOauthDeactivate("{}");
            // Waits on the failed event's name for the same reason as the launch params test: the
            // earlier result already names the method.
            assertEquals("VKWebAppOauthDeactivateFailed", awaitEvent("OauthDeactivateFailed").getString("type"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void addingTheAppToACommunityTheUserAdminsNoneOfIsTheCallsError() throws Exception {
        // An empty list of communities means there is nowhere to add the app, so the call fails.
        MockWebServer server = showTheAppServedBy(new MockResponse().setBody("{\"response\": {\"count\": 0, \"items\": []}}"));
        try {
            bridge.VKWebAppAddToCommunity("{}");
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.mockwebserver.RecordedRequest asked = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("/method/apps.getGroupsList", asked.getPath());
            assertTrue(asked.getBody().readUtf8().contains("app_id=7"));
            assertEquals("VKWebAppAddToCommunityFailed", awaitEvent("VKWebAppAddToCommunity").getString("type"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void friendsGoToThePageWithTheirSexAndTheirPhotoOfTwoHundred() throws Exception {
        // Photos of widths 100, 400 and 200 in that order: photo_200 must be the 200-wide one, not
        // the first or the largest.
        UserSource photos = new UserSource(Arrays.asList(new WebImageSource("p100", 100, 100, 'm', false),
                new WebImageSource("p400", 400, 400, 'x', false), new WebImageSource("p200", 200, 200, 'q', false)));
        BridgeHandler presenter = new BridgeHandler(webView.getContext(), new BridgeView(bridge), null, null);
        // Ann's true flag becomes sex 1 and Bo's false becomes sex 0; Bo has no photos, so his
        // entry has no photo_200 key at all.
        new AppActionConsumer(presenter, 23).accept(Arrays.asList(new UserProfile(5L, true, "Ann", "Lee", photos),
                new UserProfile(6L, false, "Bo", "Kim", new UserSource(new ArrayList<>()))));
        JSONObject friends = lastEvent();
        assertEquals("VKWebAppGetFriendsResult", friends.getString("type"));
        JSONObject ann = friends.getJSONObject("data").getJSONArray("users").getJSONObject(0);
        assertEquals(1, ann.getInt("sex"));
        assertEquals("p200", ann.getString("photo_200"));
        JSONObject bo = friends.getJSONObject("data").getJSONArray("users").getJSONObject(1);
        assertEquals(0, bo.getInt("sex"));
        assertFalse(bo.has("photo_200"));
    }

    @Test
    public void thePagesNotificationCallsAskTheApiForTheAppShownAndAnswerThePage() throws Exception {
        MockWebServer server = new MockWebServer();
        // Answers for the first round: the check finds notifications allowed, then the deny call
        // succeeds.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"is_allowed\":true}}"));
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        String host = ApiConfig.apiHost;
        ApiConfig.apiHost = server.url("/").toString();
        // Saves a session for user 9 before the calls; the finally block clears it.
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());
        // Sets the presenter field directly instead of calling bind().
        bridge.presenter = new BaseAppPresenter(null, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN)));
        try {
            // Already allowed, so no dialog is shown and the page gets the result with its
            // request_id "n1".
            bridge.VKWebAppAllowNotifications("{\"request_id\":\"n1\"}");
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.mockwebserver.RecordedRequest asked = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("/method/apps.isNotificationsAllowed", asked.getPath());
            assertTrue(asked.getBody().readUtf8().contains("app_id=7"));
            JSONObject allowed = awaitEvent("VKWebAppAllowNotifications");
            assertEquals("VKWebAppAllowNotificationsResult", allowed.getString("type"));
            assertTrue(allowed.getJSONObject("data").getBoolean("result"));
            assertEquals("n1", allowed.getJSONObject("data").getString("request_id"));

            bridge.VKWebAppDenyNotifications("{}");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("/method/apps.denyNotifications", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
            assertEquals("VKWebAppDenyNotificationsResult", awaitEvent("VKWebAppDenyNotifications").getString("type"));

            // an app not allowed yet asks the user; OK allows it through the API
            server.enqueue(new MockResponse().setBody("{\"response\":{\"is_allowed\":false}}"));
            // Second round: the check now says not allowed, so the allow request is made only
            // after the user confirms the dialog.
            server.enqueue(new MockResponse().setBody("{\"response\":1}"));
            bridge.VKWebAppAllowNotifications("{}");
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the isNotificationsAllowed request off the queue so the next take returns the
            // allow request sent after the dialog.
            server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && ShadowAlertDialog.getLatestAlertDialog() == null;) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("/method/apps.allowNotifications", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
            assertEquals("VKWebAppAllowNotificationsResult", awaitEvent("VKWebAppAllowNotifications").getString("type"));
        } finally {
            ApiConfig.apiHost = host;
            // Clears the static session so later tests start without one.
            api.SessionUtils.session = null;
            server.shutdown();
        }
    }

    private JSONObject awaitEvent(String part) throws Exception {
        // Polls every 20 ms up to 500 times; part must be specific enough not to match an event
        // already on the page.
        for (int i = 0; i < 500 && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(part); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lastEvent();
    }
}
