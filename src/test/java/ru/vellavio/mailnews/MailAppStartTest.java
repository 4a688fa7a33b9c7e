/*
 * Boots MailApp under Robolectric and walks its start path and the screens reached from it. A
 * MockWebServer stands in for the API: serve maps path prefixes to bodies and points the static
 * ServerConfig.API_ROOT and URLManager.apiRoot at it, and stop resets both, so each test that
 * serves stops it in a finally block and later tests do not call a closed port. Asynchronous
 * results are awaited by polling the main looper for up to ten seconds. The tests cover the
 * splash's permission, rubric and city flows, the old main screen's tabs, pages and drawer, tag
 * pages, rubric sorting and the legacy widgets.
 */
package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import app.widget5.WidgetHolder;
import ru.pelraro.activity.Main;
import ru.pelraro.mailnews.R;
import ru.pelraro.widget.MailnewsWidget4x2;
import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.contentapps.engine.MailAppBase;
import app.engine.ui.res.DrawableIds;
import ru.pelraro.contentapps.engine.activity.FavoritesActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.managers.AppSettings;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.dialogs.CitySelectorDialogFragment;

/** The oldest generation as Android starts it: its Application, then its launcher, the splash, and the screens and widgets it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppStartTest {

    @Test
    public void startsAndItsSplashAsksForTheLocation() throws Exception {
        // Robolectric created MailApp because of the Config annotation; the engine base class's
        // static instance must be this same object.
        MailApp app = (MailApp) RuntimeEnvironment.getApplication();
        assertSame(app, MailAppBase.getInstance());
        // The launcher activity class comes from the application; the next lines check that it is
        // also declared and that it starts.
        assertSame(SplashScreen.class, app.getMainActivityClass());

        Intent launch = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app, app.getMainActivityClass()));
        app.getPackageManager().getActivityInfo(launch.getComponent(), 0); // declared
        // Built from a launcher-style ACTION_MAIN intent, as the home screen would start it.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        assertFalse(splash.isFinishing());
        // Android's requestPermissions starts an activity whose intent carries the requested names
        // under this extra, and the shadow records that intent as the next started activity.
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Test
    public void itsServerUrlIsTheServersAddress() {
        // The default root, which the tests below restore after using a local server.
        assertEquals("http://localhost:8080", ((MailApp) RuntimeEnvironment.getApplication()).getServerUrl());
    }

    @Test
    public void withAStoredCityTheSplashLoadsTheRubricsAndOpensTheMainScreenWithItsExtras() throws Exception {
        MockWebServer server = new MockWebServer();
        // A single queued body, so only the first request gets this rubric list.
        server.enqueue(new MockResponse().setBody("{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1}]}"));
        server.start();
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            // A city is stored first, so the splash goes on to load rubrics and open the main
            // screen.
            AppSettings.getInstance().setCity(5L, "Tula");
            Activity splash = Robolectric.buildActivity(SplashScreen.class,
                    new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("start_from", 2)).setup().get();
            Intent next = null;
            // Polls for up to ten seconds; each pass runs pending main-thread work and takes the
            // next started activity, which removes it from the shadow's record.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && next == null;) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
                Thread.sleep(25);
            }
            // The message names the failure when the loop timed out with nothing opened.
            assertNotNull("the splash opened nothing", next);
            assertEquals(MainBlocksActivity.class.getName(), next.getComponent().getClassName());
            // The start_from value 2 put on the splash intent must reach the main screen
            // unchanged.
            assertEquals(2, next.getIntExtra("start_from", -1));
            assertTrue(next.getBooleanExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", false));
            assertTrue(splash.isFinishing());
            // Checks that the splash contacted the server rather than only reading stored data.
            assertTrue(server.getRequestCount() > 0);
        } finally {
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }

    @Test
    public void theMainScreensSideBarOpensTheFavorites() {
        MailApp app = (MailApp) RuntimeEnvironment.getApplication();
        // Built with a plain explicit intent, without passing through the splash.
        MainBlocksActivity main = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup().get();
        // onItemClicked is called directly with a hand-built item, bypassing the drawer's views.
        main.onItemClicked(new SideBarItem(44, "", DrawableIds.ic_drawer_fav, 0, true));
        assertEquals(FavoritesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** One served news row, with every field the old parsers read. */
    private static String news(long id, String title) {
        // Only id and title vary; every row is in rubric 7 with an empty image and preview.
        return "{\"id\":" + id + ",\"rubric_id\":7,\"date\":1700000000,\"source\":\"S\",\"sourceUrl\":\"\",\"title\":\"" + title
                + "\",\"image\":\"\",\"is_main\":0,\"textPreview\":\"\"}";
    }

    /** The generation's servers (ServerConfig's and URLManager's roots) on a local one: the body of the first path given that the request starts with, else 404. */
    private static MockWebServer serve(String... pathsAndBodies) throws Exception {
        // Started only after the dispatcher is set, so the first request already goes through it.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // pathsAndBodies alternates prefix and body, so the arguments must come in pairs;
                // with no arguments every path falls through to 404.
                for (int i = 0; i < pathsAndBodies.length; i += 2) {
                    if (request.getPath().startsWith(pathsAndBodies[i])) return new MockResponse().setBody(pathsAndBodies[i + 1]);
                }
                // An unmatched path gets 404, which the app sees as a failed request.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The chained assignment sets both static roots to the same local URL.
        ServerConfig.API_ROOT = URLManager.apiRoot = "http://localhost:" + server.getPort();
        return server;
    }

    private static void stop(MockWebServer server) throws Exception {
        // Restores the default root that the other tests expect.
        ServerConfig.API_ROOT = URLManager.apiRoot = "http://localhost:8080";
        server.shutdown();
    }

    /**
     * Same polling as elsewhere: up to ten seconds of main-looper idling with 25 ms sleeps, then a
     * final assertion that fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first check for a shown TextView with exactly this text; isShown needs the view and
     * all its ancestors to be visible, so text on a hidden page or in a gone view does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Depth-first search returning the first view, parent before children, that is an instance of
     * type, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The old main screen, started afresh (its rubric list is built again from the stored rubrics). */
    private static ActivityController<Main> startMain() {
        // Called before the build so the flag is already set when the new activity creates its
        // pager.
        Main.setRubricsChanged();
        return Robolectric.buildActivity(Main.class, new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup();
    }

    @Test
    public void theRubricsTheSplashLoadsAreTheOldMainScreensTabs() throws Exception {
        // Only /api/rubrics is answered; every other request gets 404.
        MockWebServer server = serve("/api/rubrics", "[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1}]");
        try {
            AppSettings.getInstance().setCity(5L, "Tula");
            Activity splash = Robolectric.buildActivity(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
            // The splash finishing is the sign that the rubric load has completed.
            await(splash::isFinishing);

            // Started after the splash, so its tabs come from the rubrics the splash stored.
            ActivityController<Main> main = startMain();
            java.util.List<CharSequence> tabs = new java.util.ArrayList<>();
            // Collects every pager page title from the activity held by the controller.
            for (int i = 0; i < main.get().contentPager.getAdapter().getCount(); i++) tabs.add(main.get().contentPager.getAdapter().getPageTitle(i));
            assertTrue(tabs.toString(), tabs.contains("Politics")); // beside the main page ("Картина дня")
            // Pausing, stopping and destroying releases the activity before the finally block
            // stops the server.
            main.pause().stop().destroy();
        } finally {
            stop(server);
        }
    }

    @Test
    public void theOldMainScreensMainPageLoadsItsNews() throws Exception {
        // The main-page answer holds one promoted news and empty galleries, hot news and
        // categories.
        MockWebServer server = serve("/news/v1/getMainPage", "{\"promouted\":[" + news(301, "Top story") + "],\"hot_news\":[],\"galleries\":[],\"categories_main\":[]}");
        try {
            ActivityController<Main> main = startMain();
            // The title is searched in the pager only, so the same text elsewhere in the window
            // does not count.
            await(() -> shows(main.get().contentPager, "Top story"));
            assertFalse(shows(main.get().getWindow().getDecorView(), "News")); // one bar: the screen's own, no window bar above it
            main.pause().stop().destroy();
        } finally {
            stop(server);
        }
    }

    @Test
    public void theMainPagesGalleriesAllShowInItsGalleryStrip() throws Exception {
        // One gallery entry; %d takes the id and %s the title.
        String gallery = "{\"id\":%d,\"image\":\"\",\"photo_count\":3,\"title\":\"%s\"}";
        MockWebServer server = serve("/news/v1/getMainPage", "{\"promouted\":[" + news(301, "Top story") + "],\"hot_news\":[],\"galleries\":["
                + String.format(gallery, 401, "Autumn") + "," + String.format(gallery, 402, "Winter") + "],\"categories_main\":[]}");
        try {
            ActivityController<Main> main = startMain();
            await(() -> shows(main.get().contentPager, "Top story"));
            // A second wait looks inside the nested InnerViewPager for both titles, so a strip
            // showing only the first gallery fails.
            await(() -> {
                View strip = find(main.get().contentPager, ru.pelraro.mailnews.widgets.InnerViewPager.class);
                return strip != null && shows(strip, "Autumn") && shows(strip, "Winter");
            });
            main.pause().stop().destroy();
        } finally {
            stop(server);
        }
    }

    @Test
    public void aTagPageListsEachOfItsNews() throws Exception {
        // Both tag pages get the same two news, because the dispatcher matches only the path
        // prefix and ignores the tag id.
        MockWebServer server = serve("/news/v1/getNewsByTag", "{\"result\":[" + news(501, "First") + "," + news(502, "Second") + "]}");
        try {
            // an earlier test's failed load leaves the process-wide checker saying "unreachable"
            java.lang.reflect.Field reachable = NetworkReachableChecker.class.getDeclaredField("lastState");
            // setAccessible lets the test write the field whatever its access level; true marks
            // the network as reachable again.
            reachable.setAccessible(true);
            reachable.set(NetworkReachableChecker.INSTANCE, true);
            Activity page = Robolectric.buildActivity(NewsTagPage.class, new Intent(RuntimeEnvironment.getApplication(), NewsTagPage.class)
                    .putExtra(NewsTagPage.TAG_ID, 12L).putExtra(NewsTagPage.TAG_NAME, "Budget")).setup().get(); // as an article's tag opens it
            // Each page must show both rows; a page that loaded only one fails after ten seconds.
            await(() -> shows(page.getWindow().getDecorView(), "First") && shows(page.getWindow().getDecorView(), "Second"));
            // the same news under a second tag: that tag's page lists them too
            Activity second = Robolectric.buildActivity(NewsTagPage.class, new Intent(RuntimeEnvironment.getApplication(), NewsTagPage.class)
                    .putExtra(NewsTagPage.TAG_ID, 13L).putExtra(NewsTagPage.TAG_NAME, "Taxes")).setup().get();
            await(() -> shows(second.getWindow().getDecorView(), "First") && shows(second.getWindow().getDecorView(), "Second"));
        } finally {
            stop(server);
        }
    }

    @Test
    public void eachDrawerRowOpensItsRubricsPage() throws Exception {
        MockWebServer server = serve("/api/rubrics", "[{\"id\":31,\"parent_id\":0,\"name\":\"Экономика\",\"number\":1},"
                + "{\"id\":32,\"parent_id\":0,\"name\":\"Наука\",\"number\":2},{\"id\":33,\"parent_id\":0,\"name\":\"Культура\",\"number\":3}]");
        try {
            // With the city set, the splash loads the three rubrics served above and finishes; the
            // loop then checks the drawer with My feed off and then on.
            AppSettings.getInstance().setCity(5L, "Tula");
            Activity splash = Robolectric.buildActivity(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
            await(splash::isFinishing);
            // Each pass sets the My feed preference before building a fresh main screen.
            for (boolean myFeed : new boolean[] {false, true}) {
                ru.vellavio.mailnews.managers.PrefManager.INSTANCE.setMyFeedChecked(myFeed);
                ActivityController<Main> main = startMain();
                // The drawer rows are read through its adapter rather than its laid-out children,
                // so rows off screen count too.
                android.widget.ListView drawer = main.get().getSideBarView().findViewById(R.id.menu_list);
                java.util.List<String> opened = new java.util.ArrayList<>();
                for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                    // Title of the current page before the click, to tell later whether the click
                    // changed it.
                    CharSequence before = main.get().contentPager.getAdapter().getPageTitle(main.get().contentPager.getCurrentItem());
                    String row = ((SideBarItem) drawer.getAdapter().getItem(i)).engineRubric.getName();
                    // getView builds a fresh row view for position i, and performClick fires that
                    // view's click listener, which is how the row opens its page here.
                    drawer.getAdapter().getView(i, null, drawer).performClick();
                    CharSequence shown = main.get().contentPager.getAdapter().getPageTitle(main.get().contentPager.getCurrentItem());
                    // Records the page shown after the click, or a dash when the page did not
                    // change and its title differs from the row's name: Экономика opening its page
                    // gives Экономика=Экономика, while a My feed row that opens nothing gives Моя
                    // лента=-.
                    opened.add(row + "=" + (shown.equals(before) && !shown.equals(row) ? "-" : shown));
                }
                // My feed has a page only when it is on
                assertEquals(myFeed + " " + opened, (myFeed ? "[Моя лента=Моя лента" : "[Моя лента=-") + ", Экономика=Экономика, Наука=Наука, Культура=Культура, Картина дня=Картина дня]", opened.toString());
                // Destroyed before the next pass starts a fresh screen with the other setting.
                main.pause().stop().destroy();
            }
        } finally {
            stop(server);
        }
    }

    @Test
    public void aLaterStartWhoseRubricRequestFailsSortsTheStoredRubricsAndTheVideoRubric() throws Exception {
        AppSettings.getInstance().setCity(5L, "Tula");
        // The first start serves both the rubric list and a video rubric list, so the splash has
        // both to store.
        MockWebServer server = serve("/api/rubrics", "[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1}]",
                "/api/video_rubrics", "[{\"id\":601,\"parent_id\":-6,\"name\":\"Sport video\",\"number\":1}]");
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
            await(splash::isFinishing);
        } finally {
            stop(server);
        }
        server = serve(); // the next start: every request fails
        try {
            // With the cache emptied, the sort screen below can only list what the first start
            // left in storage.
            ru.pelraro.contentapps.engine.adapters.RubricCache.getInstance().setRubrics(null); // a new process: nothing loaded yet
            Activity splash = Robolectric.buildActivity(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
            await(splash::isFinishing);
            // The sort screen's list adapter is read directly, and its items are cast to
            // RubricBase for their names.
            android.widget.ListAdapter rows = ((android.widget.ListView) Robolectric.buildActivity(ru.pelraro.contentapps.engine.activity.SortRubricActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ru.pelraro.contentapps.engine.activity.SortRubricActivity.class)).setup().get()
                    .findViewById(R.id.list)).getAdapter();
            java.util.List<String> names = new java.util.ArrayList<>();
            for (int i = 0; i < rows.getCount(); i++) names.add(((ru.pelraro.contentapps.engine.beans.RubricBase) rows.getItem(i)).getName());
            // "Видеорепортажи" is served by neither start, so the test expects the app itself to
            // add it to the rows alongside the stored "Politics".
            assertTrue(names.toString(), names.contains("Politics") && names.contains("Видеорепортажи"));
        } finally {
            stop(server);
        }
    }

    @Test
    public void theSplashsCityPickerListsTheServersCities() throws Exception {
        MockWebServer server = serve("/news/v1/getGeoObjects", "{\"result\":[{\"id\":5,\"city_name\":\"Тула\",\"region_name\":\"Тульская обл.\",\"country_name\":\"Россия\"}],"
                + "\"perpage\":1,\"page\":1,\"pages_total\":1,\"items_total\":1}");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION); // no city yet, the place not known
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
            await(() -> {
                // The picker is a dialog fragment found by its tag; its view exists only once
                // created, hence both null checks.
                androidx.fragment.app.Fragment picker = splash.getSupportFragmentManager().findFragmentByTag(CitySelectorDialogFragment.TAG);
                return picker != null && picker.getView() != null && shows(picker.getView(), "Тула");
            });
            assertEquals("/news/v1/getGeoObjects?page=1", server.takeRequest().getPath()); // all cities: the search field is empty
        } finally {
            stop(server);
        }
    }

    @Test
    public void theSplashsCityPickerScrollsWhenDragged() throws Exception {
        StringBuilder cities = new StringBuilder();
        // Forty cities, "Город 1" to "Город 40", joined with commas, so the list holds more rows
        // than the later drag needs.
        for (int i = 1; i <= 40; i++) cities.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"city_name\":\"Город ").append(i).append("\",\"region_name\":\"\",\"country_name\":\"Россия\"}");
        MockWebServer server = serve("/news/v1/getGeoObjects", "{\"result\":[" + cities + "],\"perpage\":40,\"page\":1,\"pages_total\":1,\"items_total\":40}");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
            await(() -> {
                androidx.fragment.app.Fragment picker = splash.getSupportFragmentManager().findFragmentByTag(CitySelectorDialogFragment.TAG);
                return picker != null && picker.getView() != null && shows(picker.getView(), "Город 1");
            });
            // Looked up again now that the wait has shown the fragment and its view exist.
            androidx.recyclerview.widget.RecyclerView list = splash.getSupportFragmentManager().findFragmentByTag(CitySelectorDialogFragment.TAG).getView().findViewById(R.id.city_list);
            // Every event shares this down time; the event times step by 10 ms.
            long t = android.os.SystemClock.uptimeMillis();
            // The touch starts at the list's horizontal centre, 10 px above its bottom edge.
            float x = list.getWidth() / 2f, y = list.getHeight() - 10;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) // a finger drags the list upward
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y - i * (y - 10) / 10, 0));
            // The finger lifts at y = 10 at t + 110, after ten moves at t + 10 to t + 100; each
            // move raised the finger by a tenth of (y - 10), so the tenth move already reached 10.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // The looper is idled first so that layout and scroll work queued by the drag runs; a
            // positive offset shows the content moved.
            assertTrue(list.computeVerticalScrollOffset() > 0);
        } finally {
            stop(server);
        }
    }

    @Test
    public void theOld4x2And1x4WidgetsDrawTheirHint() {
        WidgetHolder.isInitialized = false; // this Application sets up no widget component (a NewsApp test before may have)
        MailApp app = (MailApp) RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        for (Class<? extends android.appwidget.AppWidgetProvider> provider : Arrays.asList(MailnewsWidget4x2.class, AppWidget1x4Provider.class)) {
            View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(provider, R.layout.widget_legacy)); // updated as it is made
            // startsWith rather than equals, because the 1x4 appends its install text to the hint.
            assertTrue(((TextView) widget.findViewById(R.id.legacy_widget_text)).getText().toString().startsWith(app.getString(R.string.widget_legacy_text)));
        }
    }
}
