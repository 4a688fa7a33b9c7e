/*
 * Robolectric tests drive a Bridge attached to a WebView through its device calls (geodata,
 * keep-screen-on, contacts, gyroscope, URL loading). Each test shapes the fake platform
 * (permissions, last location, sensors, a contacts provider, a mock API server) and usually binds
 * a presenter built on the anonymous ActivityHost. It then invokes a bridge method with a JSON
 * string and parses the JavaScript last evaluated in the web view. Static state touched by the
 * tests (session, API host, injection container, SDK flag) is reset in stop() so each test starts
 * from the same ground.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import app.task.ApiConfig;
import com.vk.dto.common.id.UserId;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import android.provider.ContactsContract;
import org.robolectric.shadows.ShadowActivity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.core4.SdkInitializer;
import app.launch.EntryPoint;
import app.leaderboard.ApiApplication;
import dicontext.GlobalInjection;
import host.ActivityHost;
import io.Route;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import start.StartRunner;

/** The page's device calls (keep the screen on, gyroscope, URL loads) through the mini app's bridge (NewsApp started). */
@RunWith(StartRunner.class)
public class BridgeDeviceTest {

    /**
     * Attached to webView by the instance initializer below; that block runs after these field
     * initializers, so webView already exists when attach is called.
     */
    private final Bridge bridge = new Bridge();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the API host in effect when the test instance is built, so stop() can restore it after
     * a test points it at the mock server.
     */
    private final String host = ApiConfig.apiHost;
    /**
     * Stays null unless a test assigns it; keepScreenOnWithNoScreenShownFails depends on that null
     * reaching the presenter through getActivity().
     */
    private Activity shown;

    /** The mini app's screen: its activity and disposables are read. */
    private final ActivityHost screen = new ActivityHost() {
        // Reads the field at each call rather than capturing it, so the activity a test assigns is
        // what the presenter sees.
        @Override public Activity getActivity() { return shown; }
        @Override public Callbacks getCallbacks() { return null; }
        @Override public io.reactivex.disposables.CompositeDisposable getDisposables() { return disposables; }
        @Override public void show() { }
        @Override public void refresh() { }
        @Override public void showTexts(List<String> texts) { }
        @Override public void sendPayload(long appId, long requestId, String payload) { }
        @Override public HostState getHostState() { return null; }
        // Answers true for every app id, including the id 7 used by presenter().
        @Override public boolean isAppShown(long appId) { return true; }
        @Override public String getScreenTitle() { return null; }
        @Override public void showScript(String script) { }
    };

    { bridge.attach(webView); }

    /**
     * Runs after every test and undoes shared static changes: the session is cleared, the API host
     * restored, the bridge detached and the injection container and SDK flag reset, so later tests
     * do not inherit a logged-in user or a dead server address.
     */
    @After
    public void stop() throws Exception {
        server.shutdown();
        api.SessionUtils.session = null;
        ApiConfig.apiHost = host;
        bridge.detach();
        disposables.clear();
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /**
     * Parses the detail object of the last dispatched event; throws NullPointerException if no
     * script has been evaluated yet.
     */
    private JSONObject lastEvent() throws Exception {
        // Runs main-looper tasks first, so a script posted to the main thread is evaluated before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": ";
        assertEquals(prefix, script.substring(0, prefix.length()));
        // Drops the prefix and the last four characters that close the event call, e.g. a script
        // carrying {"type":"VKWebAppKeepScreenOnResult",...} yields that object.
        return new JSONObject(script.substring(prefix.length(), script.length() - 4));
    }

    /** The last event once one whose script names part came (answers made off the main thread). */
    private JSONObject awaitEvent(String part) throws Exception {
        // Polls every 20 ms for up to 10 s; String.valueOf turns a still-null script into "null"
        // so the contains check cannot throw before the first event. On timeout it falls through
        // and lastEvent() fails the assertion.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(part);) {
            Thread.sleep(20);
            // Idling each round lets answers posted to the main looper from other threads get
            // evaluated.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lastEvent();
    }

    /**
     * Builds a fresh presenter for mini app 7 ("Quiz", type "mini_app") with no extra route data
     * and EntryPoint.UNKNOWN, wired to the screen above.
     */
    private BaseAppPresenter presenter() {
        ApiApplication app = new ApiApplication(7L, "Quiz", "mini_app");
        return new BaseAppPresenter(screen, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN)));
    }

    /** GeoSetAction runs the GEO command (GeodataController, GeoPermissionRequest, GeodataRequestLambda). */
    @Test
    public void geodataAnswersTheLastKnownLocationToAnAppAllowedIt() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Queued before bind, because binding immediately asks the server for the app's device
        // permissions; this answer already lists geo_data.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"permissions\":[\"geo_data\"]}}"));
        // A saved session for user 9 gives the API calls an account and token to run under.
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());
        shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseAppPresenter presenter = presenter();
        bridge.bind(presenter);
        // takeRequest blocks until bind's request arrives, proving the permission lookup happened.
        assertEquals("/method/apps.getDevicePermissions", server.takeRequest().getPath());
        // Waits up to 10 s for the answer to land in the presenter's menu; without it the geodata
        // call below could run before geo_data counts as granted.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !presenter.getMenu().permissionNames.contains("geo_data");) {
            Thread.sleep(20);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.75);
        here.setLongitude(37.62);
        here.setTime(System.currentTimeMillis());
        // The simulated GPS fix becomes the last known location the geodata call answers with.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        bridge.VKWebAppGetGeodata("{\"request_id\":\"g1\"}");
        JSONObject located = awaitEvent("VKWebAppGetGeodata");
        assertEquals(located.toString(), "VKWebAppGetGeodataResult", located.getString("type"));
        assertTrue(located.getJSONObject("data").getBoolean("available"));
        assertEquals(55.75, located.getJSONObject("data").getDouble("lat"), 0.0001);
        // The request id sent in the call must come back unchanged inside data.
        assertEquals("g1", located.getJSONObject("data").getString("request_id"));
    }

    /** The permission dialog (BaseNavigator) allowed grants the app geo_data (GeodataDialogListener) and answers the location. */
    @Test
    public void geodataOfAnAppNotAllowedItAsksAndAllowingItGrantsAndLocates() throws Exception {
        server.start();
        ApiConfig.apiHost = server.url("/").toString();
        // Responses are served in queue order: the empty permission list answers bind, the second
        // answers the grant made after the dialog is accepted.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"permissions\":[]}}"));
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        api.SessionUtils.save(new UserId(9L), "tok-9", null, 0, System.currentTimeMillis());
        shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        bridge.bind(presenter());
        assertEquals("/method/apps.getDevicePermissions", server.takeRequest().getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.75);
        here.setLongitude(37.62);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        bridge.VKWebAppGetGeodata("{\"request_id\":\"g2\"}");
        android.app.AlertDialog dialog = awaitDialog();
        // Accepting the dialog both grants geo_data on the server and lets the location be sent.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject located = awaitEvent("VKWebAppGetGeodata");
        // The first request was already taken above, so this is the grant; it returns null if none
        // comes within 10 s.
        okhttp3.mockwebserver.RecordedRequest grant = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/method/apps.addDevicePermission", grant.getPath());
        String granted = grant.getBody().readUtf8();
        // The grant sends its parameters in the body, which must name geo_data.
        assertTrue(granted, granted.contains("permission=geo_data"));
        assertEquals(located.toString(), "VKWebAppGetGeodataResult", located.getString("type"));
        assertEquals(37.62, located.getJSONObject("data").getDouble("long"), 0.0001);
    }

    /** The dialog shown last, once it shows. */
    private android.app.AlertDialog awaitDialog() throws Exception {
        // Polls up to 10 s for any alert dialog, idling the main looper so a dialog posted there
        // gets shown.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The permission dialog declined (its cancel button; GeodataDialogListener) answers through ActionTask. */
    @Test
    public void geodataOfAnAppNotAllowedItIsUserDenied() throws Exception {
        // No server or session is set up; the dialog appears without any API exchange here, since
        // the app starts with no granted permissions.
        shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        bridge.bind(presenter());

        bridge.VKWebAppGetGeodata("{}");
        awaitDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        JSONObject refused = awaitEvent("VKWebAppGetGeodata");
        assertEquals(refused.toString(), "VKWebAppGetGeodataFailed", refused.getString("type"));
        // Error code 4 is what the page receives when the user declines, matching the contacts
        // refusal below.
        assertEquals(4, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** KeepScreenOnCall runs the KEEP_SCREEN_ON command (GeoController). */
    @Test
    public void keepScreenOnKeepsTheMiniAppScreenOn() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shown = activity;
        bridge.bind(presenter());

        bridge.VKWebAppKeepScreenOn("{\"request_id\":\"k1\"}");
        // The answer is read without polling; lastEvent() still idles the main looper for a posted
        // script.
        JSONObject done = lastEvent();
        assertEquals(done.toString(), "VKWebAppKeepScreenOnResult", done.getString("type"));
        assertTrue(done.getJSONObject("data").getBoolean("result"));
        assertEquals("k1", done.getJSONObject("data").getString("request_id"));
        // Checks the keep-screen-on bit in the window flags of the activity the screen returned.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void keepScreenOnWithNoScreenShownFails() throws Exception {
        // shown is still null here, so the screen offers no activity and the call must fail.
        bridge.bind(presenter());

        bridge.VKWebAppKeepScreenOn("{}");
        JSONObject failed = lastEvent();
        assertEquals(failed.toString(), "VKWebAppKeepScreenOnFailed", failed.getString("type"));
    }

    /** The phone's contacts: every query answers one contact. */
    public static final class Contacts extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            // MatrixCursor.addRow throws IllegalArgumentException unless the requested projection
            // has exactly two columns; the first is read as the phone number, the second as the
            // name.
            cursor.addRow(new Object[] {"+79990001122", "Ann"});
            return cursor;
        }
    }

    /** OpenContactsAction runs the OPEN_CONTACTS command (OpenContactsCommand). */
    @Test
    public void openContactsPicksAPhoneOnceTheContactsPermissionIsGranted() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shown = activity;
        bridge.bind(presenter());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Routes contacts queries made through the content resolver to the provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        bridge.VKWebAppOpenContacts("{\"request_id\":\"o1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records startActivityForResult calls; taking the next one yields the pick
        // intent and the request code the bridge chose.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Echoing the captured request code hands the result to the pending command; the appended
        // id 5 is ignored by the provider, which answers its single row.
        bridge.onActivityResult(picker.requestCode, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "5")));
        JSONObject picked = lastEvent();
        assertEquals(picked.toString(), "VKWebAppOpenContactsResult", picked.getString("type"));
        assertEquals("+79990001122", picked.getJSONObject("data").getString("phone"));
        assertEquals("o1", picked.getJSONObject("data").getString("request_id"));
    }

    /** The refusal reaches the page through the command's ResultHandler. */
    @Test
    public void refusedContactsPermissionIsUserDenied() throws Exception {
        shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        bridge.bind(presenter());
        // With the permission denied, the command fails before any picker is started.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);

        bridge.VKWebAppOpenContacts("{}");
        JSONObject refused = lastEvent();
        assertEquals(refused.toString(), "VKWebAppOpenContactsFailed", refused.getString("type"));
        assertEquals(4, refused.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        // null means no activity was started for a result, so the picker never opened.
        assertEquals(null, shadowOf((Activity) shown).getNextStartedActivityForResult());
    }

    /** AdRefreshController streams sensor 4 (ContextFunction, ContextIntFunction, PointToJsonFunction). */
    @Test
    public void gyroscopeReadingsReachThePageUntilStopped() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // The shadow sensor manager reports a gyroscope only after it is added here.
        shadowOf(sensors).addSensor(gyroscope);

        // A rate of 20 is accepted, while 19 is refused in the next test, so 20 is the lowest rate
        // allowed there.
        bridge.VKWebAppGyroscopeStart("{\"refresh_rate\":20,\"request_id\":\"g1\"}");
        JSONObject started = lastEvent();
        assertEquals(started.toString(), "VKWebAppGyroscopeStartResult", started.getString("type"));
        assertEquals("g1", started.getJSONObject("data").getString("request_id"));

        // One reading with x, y, z = 1, 2, 3; the page should get z = 3.0 from the third value.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setValues(new float[] {1f, 2f, 3f}).setTimestamp(1L).build());
        // Polling is needed because the reading is answered asynchronously, not within
        // sendSensorEventToListeners.
        JSONObject reading = awaitEvent("VKWebAppGyroscopeChanged");
        assertEquals(reading.toString(), "VKWebAppGyroscopeChanged", reading.getString("type"));
        assertEquals(3.0, reading.getJSONObject("data").getDouble("z"), 0.001);

        bridge.VKWebAppGyroscopeStop("{}");
        assertEquals("VKWebAppGyroscopeStopResult", lastEvent().getString("type"));
        // An empty listener list shows that stopping unregistered the bridge from the sensor
        // manager.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void gyroscopeOutOfItsRatesOrMissingIsRefused() throws Exception {
        // No gyroscope has been added to the sensor manager in this test yet, so starting fails
        // for a missing sensor.
        bridge.VKWebAppGyroscopeStart("{}");
        JSONObject missing = lastEvent();
        assertEquals(missing.toString(), "VKWebAppGyroscopeStartFailed", missing.getString("type"));

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        bridge.VKWebAppGyroscopeStart("{\"refresh_rate\":19}");
        JSONObject tooFast = lastEvent();
        assertEquals("VKWebAppGyroscopeStartFailed", tooFast.getString("type"));
        // Code 5 marks a refused parameter, here a rate one below the accepted 20.
        assertEquals(5, tooFast.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    /** LoadUrlCall loads the page in the bridge's web view. */
    @Test
    public void loadUrlLoadsThePage() throws Exception {
        bridge.bind(presenter());

        // The load is posted to the main looper, so it is idled before the web view's last loaded
        // URL is checked.
        bridge.loadUrl("http://localhost/app7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/app7", shadowOf(webView).getLastLoadedUrl());
    }
}
