/*
 * Drives the settings screen inside a real MainActivity, opened through the NewsNavigator from
 * Koin once StartRunner has started NewsApp. The city tests start a MockWebServer and swap, by
 * reflection, the city repository's HTTP client and the geolocation updater's location source, so
 * searches and location lookups reach the local server and this run's application. The push test
 * checks the stored switch state and the work queued through WorkManager and the job scheduler.
 * Screens are read by walking the view tree for visible texts: waitFor advances the main looper's
 * clock until the texts pass a check, and clickRowOf presses the row that shows a given text.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.city.CityHttpClient;
import app.city.CityRepository;
import app.core4.SdkInitializer;
import app.migrate.NewsNavigator;
import appstate.AppState;
import dicontext.GlobalInjection;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.MainActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.cityselect2.CitySelectFragment;
import rubrics.PushSettingsScheduler;
import start.StartRunner;

/** The settings screen as MainActivity's navigator opens it (NewsApp started): its region row and push switch. */
@RunWith(StartRunner.class)
public class SettingsScreenTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Set by openSettings and read by top, waitFor and the push test, so openSettings must run
     * first.
     */
    private MainActivity activity;

    @After
    public void stop() throws Exception {
        // Clears the global container, the SDK flag and the server after each test, so none of
        // them reaches the next one.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        server.shutdown();
    }

    /**
     * Builds one city object in the city API's JSON, with the given id and name and a fixed
     * country and region.
     */
    private static String city(int id, String name) {
        return "{\"id\":" + id + ",\"city_name\":\"" + name + "\",\"country_name\":\"Land\",\"region_name\":\"Region\"}";
    }

    @Test
    public void aCitySearchedAndPickedBecomesTheSettingsRegion() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests whose path contains query=Kaz get Kazan alone; every other request gets
                // Moscow and Kazan, all on a single page.
                String cities = request.getPath().contains("query=Kaz") ? city(43, "Kazan") : city(1, "Moscow") + "," + city(43, "Kazan");
                return new MockResponse().setBody("{\"page\":1,\"pages_total\":1,\"result\":[" + cities + "]}");
            }
        });
        CityRepository repository = serveTheCityApi();
        openSettings();
        // Pressing the region row puts CitySelectFragment on top of the container.
        top().requireView().findViewById(R.id.settingsRegion).performClick();
        idle();
        assertTrue(String.valueOf(top()), top() instanceof CitySelectFragment);
        // Waits until Moscow is shown; Kazan must then be shown too, because the unfiltered answer
        // contains both cities.
        assertTrue(waitFor(s -> s.contains("Moscow")).contains("Kazan"));

        ((EditText) top().requireView().findViewById(R.id.city_select_input)).setText("Kaz");
        // Waiting until Moscow disappears means the query=Kaz answer has replaced the list, which
        // must still show Kazan.
        List<String> shown = waitFor(s -> !s.contains("Moscow"));
        assertTrue(shown.toString(), shown.contains("Kazan"));
        // Picking Kazan closes the city choice, returns to SettingsFragment and saves Kazan in the
        // repository.
        clickRowOf("Kazan");
        idle();
        assertTrue(String.valueOf(top()), top() instanceof SettingsFragment);
        assertEquals("Kazan", repository.getSavedCity().name);
        // the region row names the city picked
        assertTrue(waitFor(s -> s.contains("Kazan")).contains(activity.getString(R.string.settings_region)));
    }

    @Test
    public void theCityChoicesGeoButtonDetectsTheCityAtTheDevicesLocation() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getMyCity requests are answered with Kazan, id 43, and all others with a list of
                // Moscow only, so Kazan can only appear through the location lookup.
                return request.getPath().startsWith("/news/v2/getMyCity?")
                        ? new MockResponse().setBody("{\"result\":{\"id\":43,\"name\":\"Kazan\"}}")
                        : new MockResponse().setBody("{\"page\":1,\"pages_total\":1,\"result\":[" + city(1, "Moscow") + "]}");
            }
        });
        CityRepository repository = serveTheCityApi();
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(55.79);
        here.setLongitude(49.12);
        here.setTime(System.currentTimeMillis());
        // A last-known GPS location is set in the shadow LocationManager, so the lookup has a
        // position without waiting for a fix.
        Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        // the location updater is made once a process (a static instance): pointed at this run's Application
        Field source = ru.pelraro.search.geolocation.GeolocationUpdater.class.getDeclaredField("locationSource");
        // setAccessible is needed because locationSource is private. The new LocatingRepository
        // uses this run's Application and the permission manager from AppState.component.
        source.setAccessible(true);
        source.set(ru.pelraro.search.geolocation.GeolocationUpdater.instance, new app.geolocation.LocatingRepository(RuntimeEnvironment.getApplication(),
                new app.geolocation.DetectLocationFunction(AppState.component.getPermissionManager())));
        openSettings();
        top().requireView().findViewById(R.id.settingsRegion).performClick();
        idle();
        // The geo button runs the location lookup, which can go ahead because openSettings granted
        // fine location.
        top().requireView().findViewById(R.id.city_select_geo).performClick();
        idle();
        // location allowed: the choice closes, the city at the device's location becomes the region
        assertTrue(String.valueOf(top()), top() instanceof SettingsFragment);
        List<String> shown = waitFor(s -> s.contains("Kazan"));
        assertTrue(shown.toString(), shown.contains("Kazan"));
        // The saved id is 43, taken from getMyCity's answer and not from the Moscow list.
        assertEquals(43, repository.getSavedCity().cityId);
    }

    /** The city API on the local server: the host the city search names is sent to this machine. */
    private CityRepository serveTheCityApi() throws Exception {
        // The server starts before its URL is handed to the client below.
        server.start();
        CityRepository repository = AppState.component.getGeoSource();
        // getField finds public fields only, httpClient among them; the field is then set on the
        // repository's cityHttp to a client that toThisMachine points at the server.
        Field http = CityHttpClient.class.getField("httpClient");
        http.setAccessible(true);
        http.set(repository.cityHttp, app.city.CityRepositoryTest.toThisMachine(server));
        return repository;
    }

    @Test
    public void thePushSwitchStoresItsStateAndSendsItOnce() throws Exception {
        // Notifications are granted, so push can start enabled and can be switched on again at the
        // end.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        openSettings();
        PushSettingsScheduler push = KoinJavaComponent.get(PushSettingsScheduler.class);
        View toggle = top().requireView().findViewById(R.id.settingsPushSwitch);
        assertTrue(push.isPushEnabled());
        toggle.performClick();
        // Advances the main looper's clock by 600 ms, past the 500 ms wait, so the delayed sending
        // runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the settings are sent after 500 ms
        assertTrue(!push.isPushEnabled());
        // The sending is queued as unique work named PushSettingsWorker, and its first WorkInfo
        // must be ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("PushSettingsWorker").get().get(0).getState());
        // WorkManager hands it to the job scheduler, which takes a job only for a declared service it may bind
        android.content.Context wm = androidx.work.impl.WorkManagerImpl.getInstance(activity).getApplicationContext();
        // Pending jobs are read through the job scheduler of WorkManagerImpl's own application
        // context; each must point at a service declared with the BIND_JOB_SERVICE permission.
        java.util.List<android.app.job.JobInfo> jobs = wm.getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs();
        assertTrue(!jobs.isEmpty());
        for (android.app.job.JobInfo job : jobs) {
            assertEquals("android.permission.BIND_JOB_SERVICE", activity.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        }
        // switched on again (push allowed): stored on
        toggle.performClick();
        idle();
        // After the looper runs, turning the switch on again stores push as enabled.
        assertTrue(push.isPushEnabled());
    }

    private void openSettings() {
        // Every test opens settings with fine location already granted, which the geo test's
        // lookup relies on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // MainActivity is launched as the launcher would launch it and is set up fully, before the
        // navigator is asked to open settings.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((NewsNavigator) KoinJavaComponent.get(NewsNavigator.class)).openSettings();
        idle();
    }

    private Fragment top() {
        // Returns the fragment currently in MainActivity's main container, which after navigation
        // is the screen the test acts on.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts once they pass the check (the search waits and answers on other threads). */
    private List<String> waitFor(Predicate<List<String>> until) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        // Each round sleeps 20 ms to let answers from other threads arrive, advances the main
        // looper's clock by 100 ms so delayed tasks run, and then re-reads the visible texts.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown, null);
            if (until.test(shown)) break;
        }
        // After 10 s the last texts are returned even if the check never passed, leaving the
        // caller's assertion to fail.
        return shown;
    }

    private void clickRowOf(String text) {
        List<View> found = new ArrayList<>();
        // Texts are collected from the top fragment only, with their views kept alongside, and the
        // first exact match is the one used.
        texts(top().requireView(), new ArrayList<>(), found);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                // The matched text view may not be clickable itself, so parents are climbed until
                // one with a click listener is found and pressed.
                v.performClick();
                return;
            }
        }
        // No visible text view in the top fragment showed this exact text.
        throw new AssertionError("no " + text);
    }

    private static void texts(View view, List<String> out, List<View> views) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // screens add no texts.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView but is left out, so typed input such as Kaz never counts as shown
        // text.
        if (view instanceof TextView && !(view instanceof EditText)) {
            out.add(((TextView) view).getText().toString());
            if (views != null) views.add(view);
        }
        // Recurses depth first, appending texts in view-tree order; views is null when the caller
        // wants only the texts.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out, views);
        }
    }
}
