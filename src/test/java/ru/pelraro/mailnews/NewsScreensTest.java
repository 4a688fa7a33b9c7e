/*
 * Covers the notification widget's screens and click handling and the city picker, each started
 * the way the app starts them, with dependencies taken from the Koin container. The widget tests
 * build their intents from the container's WidgetIntentFactory, start the activity or send the
 * pending intent, and let the main looper run. They then check the stored setting, the enqueued
 * work or the next started activity. The city test runs a MockWebServer on the fixed port 8080,
 * types a query, polls until the result row appears, taps it, and checks the request path and the
 * stored city.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import appstate.AppState;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import app.news.widget.WidgetIntentFactory;
import app.news.widget.WidgetSettings;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.cityselect.ui.CitySelectActivity;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity;
import ru.pelraro.mailnews.widget.searchwidget.homescreen.actionhandler.AlvoTecActionsReceiver;
import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;
import ru.pelraro.mailnews.widget.searchwidget.AlvoTecBlankActivity;
import ru.pelraro.mailnews.widget.searchwidget.AlvoTecUpdateWorker;
import ru.pelraro.mailnews.work.NewsWorkTest;
import start.StartRunner;

/** The notification widget's screens (its settings, its click trampoline) and the city selection (a city picked from the served list is stored), as NewsApp starts them. */
@RunWith(StartRunner.class)
public class NewsScreensTest {

    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false; // the sign-in SDK's start flag: the next test starts NewsApp again
    }

    @Test
    public void widgetSettingsSwitchShowsTheNewsWidgetAndSchedulesItsUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // createSettingsIntent gives a PendingIntent. Its shadow's saved intent is the Intent
        // inside, used here to start the activity directly.
        Intent open = Shadows.shadowOf(((WidgetIntentFactory) KoinJavaComponent.get(WidgetIntentFactory.class)).createSettingsIntent()).getSavedIntent();
        AlvoTecSettingsActivity screen = Robolectric.buildActivity(AlvoTecSettingsActivity.class, open).setup().get();

        screen.getMainSwitcher().performClick();
        // Runs the work the click posted to the main looper before the state is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // One click both stores the shown flag and enqueues exactly one update work request.
        assertTrue(((WidgetSettings) KoinJavaComponent.get(WidgetSettings.class)).isNewsNotifWidgetShown());
        assertEquals(1, NewsWorkTest.enqueued(AlvoTecUpdateWorker.class).size());
    }

    /** The widget settings show their own toolbar alone (no window bar above it), titled, and its back icon closes them. */
    @Test
    public void widgetSettingsShowOneTitledBarWhoseBackIconClosesThem() {
        Intent open = Shadows.shadowOf(((WidgetIntentFactory) KoinJavaComponent.get(WidgetIntentFactory.class)).createSettingsIntent()).getSavedIntent();
        AlvoTecSettingsActivity screen = Robolectric.buildActivity(AlvoTecSettingsActivity.class, open).setup().get();
        // A null support action bar means the toolbar is not installed as the window's bar but
        // stands in the layout alone.
        assertNull(screen.getSupportActionBar());
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(screen.getString(R.string.settings_notification_widget), toolbar.getTitle());
        // Clicks every ImageButton child of the toolbar, the back icon among them, whose click is
        // expected to finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void widgetNewsClickOpensTheNewsViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewsData news = new NewsData(5L, "Budget passed", "http://localhost/news/5", "", "", "Agency", 1700000000L);
        // send fires the receiver's pending intent with the on_news_clicked action and this item,
        // and the receiver starts the viewer from it.
        AlvoTecActionsReceiver.Companion.createPendingIntent(app, "on_news_clicked", news).send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(NewsViewerActivity.class.getName(), opened.getComponent().getClassName());
        // The started viewer is told through the extra_from extra that it was opened from the
        // widget.
        assertEquals("widget", opened.getStringExtra("extra_from"));
    }

    @Test
    public void widgetWeatherClickOpensItsPageAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent click = ((WidgetIntentFactory) KoinJavaComponent.get(WidgetIntentFactory.class))
                .createBlankIntent("action_open_weather", "http://localhost/weather", true);

        // Building the activity through setup runs its handling of the click, after which the
        // activity is already finishing and has started a view of the weather URL.
        AlvoTecBlankActivity blank = Robolectric.buildActivity(AlvoTecBlankActivity.class, click).setup().get();

        assertTrue(blank.isFinishing());
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("http://localhost/weather", opened.getDataString());
    }

    /** A city typed in the picker is searched on the app's server (its setting, on this machine); the one tapped is stored. */
    @Test
    public void aCityTypedInThePickerIsFoundOnTheServerAndTheTappedOneStored() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Answers Kazan (id 43) for the query Kaz and Moscow (id 1) for any other query, a
                // blank one included.
                boolean kaz = "Kaz".equals(request.getRequestUrl().queryParameter("query"));
                return new MockResponse().setBody("{\"page\":1,\"pages_total\":1,\"result\":[{\"id\":" + (kaz ? "43,\"city_name\":\"Kazan\"" : "1,\"city_name\":\"Moscow\"")
                        + ",\"country_name\":\"Russia\",\"region_name\":\"Region\"}]}");
            }
        });
        server.start(8080); // new_mobs_host

        CitySelectActivity screen = Robolectric.buildActivity(CitySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class)).setup().get();
        Fragment picker = screen.getSupportFragmentManager().findFragmentById(R.id.city_select_fragment_container);
        ((android.widget.EditText) picker.requireView().findViewById(R.id.city_select_input)).setText("Kaz");
        RecyclerView list = picker.requireView().findViewById(R.id.city_select_list);
        android.view.View kazan = null;
        // Polls for up to ten seconds. The list is measured and laid out by hand in a 480 by 800
        // box on each pass, so the adapter binds rows and the Kazan text can be found.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && kazan == null;) {
            Thread.sleep(30);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            kazan = feed.FeedTapsTest.find(list, "Kazan");
        }
        while (kazan.getParent() != list) kazan = (android.view.View) kazan.getParent();
        kazan.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String asked = null; // the typed query's, the last one (the picker's first, a blank one, may come before it)
        // Takes every recorded request in order and keeps the path of the last one.
        for (int i = server.getRequestCount(); i > 0; i--) asked = server.takeRequest().getPath();
        assertEquals("/news/v2/getGeoObjects?page=1&query=Kaz", asked);
        // The tapped row's id, 43, is what the geo source stored.
        assertEquals(43, AppState.component.getGeoSource().getSavedCity().cityId);
        assertTrue(screen.isFinishing());
        server.shutdown();
    }
}
