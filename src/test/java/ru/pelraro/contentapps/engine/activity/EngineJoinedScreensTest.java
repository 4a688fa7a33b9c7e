/*
 * Robolectric tests that start recently added engine screens and fragments the way their callers
 * do, then check one visible result of each: a toast, a saved preference, a loaded URL, a stored
 * city or a started intent. The @Before step prepares the settings singleton and date utilities
 * against the test application before every test. The city-picker test points the static API root
 * at a local mock server for its duration and restores the root in a finally block, so later tests
 * see the original value.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.fragment.CheckUpdatesDialogFragment;
import ru.pelraro.contentapps.engine.managers.AppSettings;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** The engine screens that joined the build last, each opened as its callers open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineJoinedScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so preferences and date formatting are ready before any screen reads
     * or writes them.
     */
    @Before
    public void startAsMailAppDoes() {
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
    }

    @Test
    public void sharedTextOpensTheSharingScreenWhichReportsTheServiceUnavailable() {
        // A plain-text SEND intent, of the same shape other apps send when they share text.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Новость дня");
        // Resolving through the package manager checks that the manifest registers the sharing
        // activity as a target for this intent, not only that the class can be built directly.
        List<ResolveInfo> takers = app.getPackageManager().queryIntentActivities(send, 0);
        assertTrue(takers.stream().anyMatch(r -> MailnewsSharingActivity.class.getName().equals(r.activityInfo.name)));
        // setClass pins the same intent, with its EXTRA_TEXT, to the sharing activity; setup()
        // runs it through create, start and resume, and the toast checked below is the one shown
        // by then.
        Robolectric.buildActivity(MailnewsSharingActivity.class, send.setClass(app, MailnewsSharingActivity.class)).setup();
        assertEquals(app.getString(AppResources.string.sharing_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingWidgetToggleIsSaved() {
        SettingsSharingWidget screen = Robolectric.buildActivity(SettingsSharingWidget.class).setup().get();
        // The checkbox is looked up inside this row's view, so the click reaches this row's box
        // and not another one that shares the same inner id.
        View belowPreview = screen.findViewById(ViewIds.settings_enabled_below_preview);
        ((CheckBox) belowPreview.findViewById(ViewIds.settingsItem_checkBox)).performClick();
        // The click turns the box on from its unchecked start, so the flag must read true; the
        // false default makes a missing key fail the check.
        assertTrue(SettingsManager.getPrefs().getBoolean("shw_below_preview", false));
        // landscape is off in the settings until switched on: the screen stays upright
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void videoPlayerLoadsTheVideoInItsWebView() {
        ArticleVideoBean video = new ArticleVideoBean();
        // The bean carries only the URL, which the player must load unchanged.
        video.setVideoUrl("https://video.news.example/embed/9");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPlayer player = VideoPlayer.newInstance(video);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        // The web view is reached as the first child of the container, not by an id of its own.
        WebView web = (WebView) ((android.view.ViewGroup) player.getView().findViewById(AppResources.IdRes.webview_container)).getChildAt(0);
        assertEquals("https://video.news.example/embed/9", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void splashWithoutLocationSavesTheCityTappedInThePicker() throws Exception {
        MockWebServer server = new MockWebServer();
        String cities = "{\"page\":1,\"perpage\":20,\"items_total\":1,\"pages_total\":1,\"result\":[{\"id\":213,\"city_name\":\"Тверь\",\"region_name\":\"Тверская область\",\"country_name\":\"Россия\"}]}";
        // Every request gets the same one-page answer with a single city of id 213, whatever its
        // path or query, so the picker shows exactly one row.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(cities);
            }
        });
        server.start();
        // Kept so that the finally block can put the static root back for later tests.
        String root = ServerConfig.API_ROOT;
        try {
            ServerConfig.API_ROOT = "http://localhost:" + server.getPort(); // the picker's searches go to the engine's API root
            // no city stored, the location allowed but no location services: the splash shows the picker
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            // The splash screen is started as a launcher starts it, with ACTION_MAIN and an
            // explicit component.
            Robolectric.buildActivity(ru.vellavio.mailnews.SplashScreen.class, new Intent(Intent.ACTION_MAIN)
                    .setComponent(new android.content.ComponentName(app, ru.vellavio.mailnews.SplashScreen.class))).setup();
            // The picker is shown as a dialog, so its list is found through the latest dialog.
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.city_list);
            // Search results arrive off the main thread. The loop polls up to 200 times at 50 ms,
            // about 10 s, and on each pass idles the main looper and forces measure and layout at
            // 480x800, because a RecyclerView that has not been laid out holds no child rows.
            for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
            }
            // The failure message carries the server's request count, to tell a request that never
            // went out from rows that were never laid out.
            assertTrue("asked " + server.getRequestCount(), list.getChildCount() > 0);
            View row = list.getChildAt(0);
            long now = SystemClock.uptimeMillis();
            // Five pixels inside the first row's top-left corner, so the tap lands on that row.
            float x = row.getLeft() + 5, y = row.getTop() + 5;
            // A down and an up at the same point 50 ms apart read as a tap, not a drag.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Idling a simulated second lets main-thread work that the tap posts with a delay run
            // before the settings are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // 213 and the city name come straight from the mock JSON, which shows that the tapped
            // row's city was stored.
            assertEquals(213L, AppSettings.getInstance().getCityId());
            assertEquals("Тверь", AppSettings.getInstance().getCityName());
        } finally {
            // Restored even when an assertion fails, since the root is static and shared by every
            // test in the run.
            ServerConfig.API_ROOT = root;
            server.shutdown();
        }
    }

    @Test
    public void updateBannerOpensTheStorePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckUpdatesDialogFragment.newInstance().show(host.getSupportFragmentManager(), "update");
        // Forces show() to take effect, so the dialog exists before its button is looked up.
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.update_btn).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        // The update button starts a view intent whose data is the store link for the app's own
        // package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
