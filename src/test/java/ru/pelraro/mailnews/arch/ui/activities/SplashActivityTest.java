/*
 * Runs the splash screen's start-up chain against a local HTTP server that answers push/getUID,
 * getMyCity and getRubrics, with an empty result for any other path. The chain ends in whatever
 * activity it opens next. The test registers its own empty Main as the main screen and reads the
 * next started intent by polling the looper. The cases cover a saved city, a failed UID request,
 * no city (the picker is shown and its result is stored), a city found for a location, rubric
 * merging with user settings, and a one-time referrer link. Shared preferences carry the API URL,
 * the city and the UID between the app and the asserts.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.pelraro.contentapps.engine.activity.ResizableAppWidgetSettingsActivity;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.LocationParcelable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class SplashActivityTest {

    /** The main screen the app registers (MailApp registers its own). */
    public static class Main extends AppCompatActivity {
    }

    /**
     * Every request URI, with its query, in arrival order. Filled by the server thread and read by
     * the test.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * When set, only the UID request fails with a 500, so the rest of the chain still gets
     * answers.
     */
    private volatile boolean uidFails;
    /**
     * The getRubrics body. It defaults to an empty result, and a test can replace it before
     * starting the splash.
     */
    private volatile String rubrics = "{\"result\":[]}";
    private HttpServer server;
    /**
     * The app's settings file, shared with the code under test, where api_url, city, uid and
     * utm_content live.
     */
    private SharedPreferences settings;

    @Before
    public void startApi() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news/v1/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String path = exchange.getRequestURI().getPath();
            // Only the getUID path fails under the flag. The request is still counted before
            // returning, so the asserts see it.
            if (path.endsWith("push/getUID") && uidFails) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            // The response is chosen by the end of the path. The getUID answer gives the UID u-42,
            // and getMyCity always answers city 71, Тула, whatever coordinates are sent.
            byte[] body = (path.endsWith("push/getUID") ? "{\"UID\":\"u-42\"}"
                    : path.endsWith("getMyCity") ? "{\"result\":{\"id\":71,\"name\":\"Тула\"}}"
                    : path.endsWith("getRubrics") ? rubrics : "{\"result\":[]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app); // as MailApp's start does (AppPreferences.init)
        settings = app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE);
        // Sends every API call of the app under test to this server, and commit makes sure it is
        // stored before the splash is built.
        settings.edit().putString("api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/news/v1/").commit();
        // Makes the splash's final step open the test's Main, so the chain can be checked by class
        // name.
        SupportActivityDelegate.setMainActivity(Main.class);
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    /**
     * Idles the main looper and checks for a started activity up to 200 times, 50 ms apart, about
     * 10 seconds in all. It returns the first intent found. On timeout it fails and lists the
     * requests made so far, which shows where the chain stopped.
     */
    private Intent awaitNextScreen(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the splash opened nothing; requests: " + requests);
    }

    @Test
    public void chainWithASavedCityEndsOnTheMainScreen() throws Exception {
        // A stored city lets the splash skip the city picker and go straight to the main screen.
        settings.edit().putLong("city_id", 5L).putString("city_name", "Тула").commit();
        // The push_id extra on the launch intent must be forwarded to the main screen.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("push_id", "p1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent main = awaitNextScreen(splash);

        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertEquals("p1", main.getStringExtra("push_id"));
        // The splash's start time travels on as an extra, so timing can be measured across the
        // hand-off.
        assertEquals(splash.getStartTime(), main.getLongExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", -1));
        assertTrue(splash.isFinishing());
        // the UID the server gave is kept and sent with the next request (the rubrics)
        assertEquals("u-42", settings.getString("uid", null));
        // The UID request comes first, so later requests can carry the UID it returns.
        assertTrue(requests.get(0).endsWith("/push/getUID"));
        // The second request is the rubrics one, with the new UID as a query parameter. The URL is
        // the failure message.
        assertTrue(requests.get(1), requests.get(1).contains("/getRubrics?uid=u-42"));
    }

    /**
     * Builds a root rubric whose number equals its id, enough for a stored rubric to be matched
     * against the server's list.
     */
    private static Rubric rubric(long id, String name, boolean visible, boolean subscribed) {
        return Rubric.builder().id(id).parentId(0L).feedEnabled(0).name(name).number((int) id).visibility(visible)
                .subscribed(subscribed).subRubrics(new ArrayList<>()).build();
    }

    @Test
    public void theLoadedRubricsAreStoredWithTheUsersSettingsAndFillANewWidget() throws Exception {
        settings.edit().putLong("city_id", 5L).putString("city_name", "Тула").commit();
        // Two root rubrics, 7 and 8, and one sub-rubric 71 under 7. All are visible and
        // unsubscribed on the server side.
        rubrics = "{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Политика\",\"number\":1,\"feed_enabled\":0,\"visibility\":true,"
                + "\"subscribed\":false,\"sub_rubrics\":[{\"id\":71,\"parent_id\":7,\"name\":\"Выборы\",\"number\":1,\"feed_enabled\":0,"
                + "\"visibility\":true,\"subscribed\":false,\"sub_rubrics\":[]}]},{\"id\":8,\"parent_id\":0,\"name\":\"Спорт\",\"number\":2,"
                + "\"feed_enabled\":0,\"visibility\":true,\"subscribed\":false,\"sub_rubrics\":[]}]}";
        DatabaseService store = ((MailNewsApplication) RuntimeEnvironment.getApplication()).getComponent().getDatabaseService();
        // the user hid "Спорт" and follows it in the feed (the settings screens' save)
        store.saveRubrics(Collections.singletonList(rubric(8, "Спорт", false, true)));

        awaitNextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Sub-rubrics are stored as well, so 71 can be found by id after the load.
        assertEquals("Выборы", store.getRubric(71).getName());
        // The server says visible and unsubscribed, yet rubric 8 keeps the user's hidden and
        // subscribed flags.
        assertEquals(Boolean.FALSE, store.getRubric(8).getVisibility());
        assertEquals(Boolean.TRUE, store.getRubric(8).getSubscribed());

        // a new resizable widget's settings screen takes the stored rubrics as the widget's
        Activity widgetSettings = Robolectric.buildActivity(ResizableAppWidgetSettingsActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12)).setup().get();
        // The setup button takes the stored rubrics for widget 12, and the save finishes the
        // activity.
        widgetSettings.findViewById(R.id.resizable_app_widget_setup_btn).performClick();
        // Waits up to 10 seconds for the screen to finish, which shows the rubrics were saved for
        // widget 12.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !widgetSettings.isFinishing();) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Long> shown = new ArrayList<>();
        for (Rubric rubric : store.getAppWidgetRubrics(12)) {
            shown.add(rubric.getId());
        }
        // Sorted so the check ignores storage order. The widget gets the root rubrics 7 and 8,
        // including the hidden 8, and not sub-rubric 71.
        Collections.sort(shown);
        assertEquals(java.util.Arrays.asList(7L, 8L), shown);
    }

    @Test
    public void aFailedRequestDoesNotStopTheChain() throws Exception {
        settings.edit().putLong("city_id", 5L).putString("city_name", "Тула").commit();
        // Only the UID step fails, and the chain must still reach the main screen.
        uidFails = true;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = awaitNextScreen(splash);

        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        // A failed UID request leaves no uid in the settings.
        assertTrue(!settings.contains("uid"));
        // The rubrics request still goes out second, with no uid parameter because none was saved.
        assertTrue(requests.get(1), requests.get(1).endsWith("/getRubrics"));
    }

    @Test
    public void withoutACityThePickedRegionIsSavedAndTheChainGoesOn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // no city saved, and no Play services here to locate the device: the region picker is asked
        Intent picker = awaitNextScreen(splash);
        // Without a saved city and without device location in this environment, the splash opens
        // the city picker for a result.
        assertEquals("ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity", picker.getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        // The splash waits for the picker's answer under request code 1001.
        assertEquals(1001, request.requestCode);

        // Answers as the picker does, with the chosen city's id and name in its result extras.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("ru.pelraro.mailnews.CITY_ID", 7L).putExtra("ru.pelraro.mailnews.CITY_NAME", "Тверь"));
        Intent main = awaitNextScreen(splash);

        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertEquals(7L, settings.getLong("city_id", -1));
        assertEquals("Тверь", settings.getString("city_name", null));
        // The city is also handed to the engine's SettingsManager, whose requests send it as
        // geo_id.
        assertEquals(7L, SettingsManager.getInstance().getCityId()); // the engine's requests' geo_id
    }

    /** Play services, which locate the device, are not here: the place they give is handed on as requestLocation does. */
    @Test
    public void theCityTheServerFindsForTheLocatedPlaceIsSaved() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the cities found go to the city presenter, as the splash's loadCitiesStatus does
        splash.cityLocationPresenter.get().observe(splash, splash.cityPresenter.get()::execute, null);
        // Stands in for a located device at latitude 54.2 and longitude 37.6.
        splash.cityLocationPresenter.get().execute(Collections.singletonList(
                LocationParcelable.builder().latitude(54.2).longitude(37.6).build()));
        // Polls up to 10 seconds until a city_id appears in the settings, written after the
        // server's answer has been handled.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !settings.contains("city_id");) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The coordinates go out as lat and lon query parameters on getMyCity.
        assertTrue(requests.toString(), requests.contains("/news/v1/getMyCity?lat=54.2&lon=37.6"));
        // The saved id and name are the server's answer (71, Тула), not anything derived from the
        // coordinates.
        assertEquals(71L, settings.getLong("city_id", -1));
        assertEquals("Тула", settings.getString("city_name", null));
    }

    @Test
    public void aLinkLeftByTheReferrerIsOpenedOnce() throws Exception {
        // A link left by the referrer is stored under utm_content, and a city is saved so that no
        // picker gets in the way.
        settings.edit().putLong("city_id", 5L).putString("city_name", "Тула")
                .putString("utm_content", "https://news.example/1.html").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent content = awaitNextScreen(splash);

        // The splash opens the link in a VIEW intent in place of the main screen.
        assertEquals(Intent.ACTION_VIEW, content.getAction());
        assertEquals("https://news.example/1.html", content.getDataString());
        // The key is removed once used, so the link is opened only once.
        assertTrue(!settings.contains("utm_content"));
    }
}
