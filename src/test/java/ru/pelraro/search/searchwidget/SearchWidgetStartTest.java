/*
 * Runs under StartRunner with the application started, then reaches the search widget through
 * WidgetHolder.component, its pending intents, broadcasts, activities and services. Scheduling is
 * read back from WorkManager by unique work name after idling the main looper. Analytics are
 * captured by adding a recording tracker to the list Koin provides. Only the tests that need
 * MockWebServer start it. stopContainer shuts it down, clears the global injection container and
 * resets SdkInitializer, so state set up in one test does not carry into the next.
 */
package ru.pelraro.search.searchwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import analytics7.AnalyticsTracker;
import app.searchwidget.settings.InstructionFragment;
import app.widget.di.WidgetComponent;
import app.widget5.DuplicationCheckerInterface;
import app.widget5.WidgetHolder;
import app.city.CityRepositoryTest;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.search.SearchActivity;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;
import ru.pelraro.search.searchwidget.util.duplication_checker.WidgetDuplicationCheckerService;
import ru.pelraro.search.searchwidget.util.promo.PromoNotificationInstallingService;
import ru.pelraro.search.searchwidget.widget.SearchWidgetProvider;
import start.StartRunner;

/** The search widget's screens, receivers and services as NewsApp joins them (WidgetHolder's component). */
@RunWith(StartRunner.class)
public class SearchWidgetStartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each tracked event, as its name followed by its params' string form, in call order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Started only in tests that serve responses; shut down in stopContainer either way.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopContainer() throws Exception {
        server.shutdown();
        // Clearing the container and the initialized flag lets the next test's application start
        // build them again.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @SuppressWarnings("unchecked")
    private void recordAnalytics() {
        // Adding to the Koin-provided tracker list sends every later event through recorder too,
        // so this must run before the action that is tracked.
        AnalyticsTracker recorder = (name, params) -> events.add(name + params);
        ((List<AnalyticsTracker>) KoinJavaComponent.get(List.class)).add(recorder);
    }

    private static Intent savedIntent(android.app.PendingIntent pendingIntent) {
        // Robolectric keeps the intent that a PendingIntent wraps, so a test can launch the screen
        // a widget button would open.
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private List<WorkInfo> work(String name) throws Exception {
        // Idling first runs work enqueued from main-thread tasks before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // get() blocks on the future; a name with no work gives an empty list.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    public void widgetButtonsOpenTheSearchAndSettingsScreensAndSettingsTheInstructions() {
        WidgetComponent component = WidgetHolder.component;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                savedIntent(component.getPendingIntents().createSearchIntent(false))).setup().get();
        assertFalse(search.isFinishing());
        // The search screen stays open and contains the suggestions list.
        assertNotNull(search.findViewById(R.id.search_suggests));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                savedIntent(component.getPendingIntents().createSettingsIntent(false))).setup().get();
        assertFalse(settings.isFinishing());
        // The launcher can't pin widgets here: the main button shows how to add the widget by hand
        settings.findViewById(R.id.settings_main_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The instructions are shown as an InstructionFragment in the settings screen.
        assertTrue(settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InstructionFragment));
    }

    @Test
    public void firstWidgetPlacedStartsPeriodicUpdatesAndLastRemovedCancelsThem() throws Exception {
        recordAnalytics();
        // The provider as the system builds it for each broadcast, after the Application's start
        new SearchWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // ENABLED, the broadcast for the first placed widget, enqueues the periodic unique work.
        assertEquals(WorkInfo.State.ENQUEUED, work("PeriodicWidgetUpdateWorker").get(0).getState());

        new SearchWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // DISABLED cancels it, so the same unique name now reports CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work("PeriodicWidgetUpdateWorker").get(0).getState());
        // The last event is tagged LAUNCHER.
        assertTrue(events.toString(), events.get(events.size() - 1).contains("LAUNCHER"));
    }

    @Test
    public void aWidgetUpdateReachesTheDeclaredProvider() throws Exception {
        // Widget id 7 is bound to this provider so the update names a widget the manager knows.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, new ComponentName(app, SearchWidgetProvider.class));
        // the receiver the manifest declares, made before NewsApp started (Robolectric sends a broadcast
        // to every widget provider, whatever its component)
        BroadcastReceiver declared = shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver)
                .filter(r -> r instanceof SearchWidgetProvider).findFirst().get();
        // Calling onReceive on the registered instance reaches only this provider.
        declared.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // a placed widget with no external content yet asks for it before it is drawn
        assertEquals(1, work("OneTimeUpdateWorker").size());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = StartRunner.HomeScreen.class) // a home screen applies partial updates
    public void aTapOnThePlacedWidgetsSearchFieldOpensTheSearch() {
        // no external content on the home screen: a placed widget is drawn at once
        app.getSharedPreferences("MailRuSearchWidgetPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("show_homescreen_external_key", false).commit();
        // Same binding and update as in the previous test, this time with drawing turned on by the
        // preference above.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, new ComponentName(app, SearchWidgetProvider.class));
        shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver).filter(r -> r instanceof SearchWidgetProvider)
                .findFirst().get().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // Idling runs any update the provider posted before the view is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(7);
        // Measured at exactly 320 px wide with free height, then laid out, so the view tree has
        // sizes before the tap.
        widget.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
        // a tap on the field goes to the nearest view that takes clicks
        View tapped = widget.findViewById(R.id.widget_search);
        while (tapped != null && !tapped.hasOnClickListeners()) tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null;
        // Walking up from widget_search stops at the first ancestor with a click listener; null
        // means no view takes the tap.
        assertNotNull("nothing takes a tap on the field", tapped);
        tapped.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The tap starts SearchActivity.
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void refreshButtonQueuesOneUpdateAndBootReschedulesAShownWidget() throws Exception {
        // The refresh action, sent to the receiver by explicit component, queues exactly one
        // one-time update.
        app.sendBroadcast(new Intent("action_refresh_widget").setComponent(
                new ComponentName(app, "ru.pelraro.search.searchwidget.util.WidgetActionsHandlerReceiver")));
        assertEquals(1, work("OneTimeUpdateWorker").size());

        // A boot with no widget shown schedules no periodic work.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        assertTrue(work("PeriodicWidgetUpdateWorker").isEmpty());

        WidgetHolder.component.getScreen().onWidgetShown();
        // Cancelling before the second boot means an ENQUEUED state can only come from the boot
        // handling; getResult().get() waits for the cancel to finish.
        WorkManager.getInstance(app).cancelUniqueWork("PeriodicWidgetUpdateWorker").getResult().get();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        assertEquals(WorkInfo.State.ENQUEUED, work("PeriodicWidgetUpdateWorker").get(0).getState());
    }

    @Test
    public void weatherButtonOpensTheCitysWeatherSearchAndRefreshesTheWidget() throws Exception {
        recordAnalytics();
        // The weather button intent for the city is opened by the handler activity, which finishes
        // at once.
        Intent button = savedIntent(WidgetHolder.component.getPendingIntents().createWeatherIntent("Kazan", false));
        android.app.Activity handler = Robolectric.buildActivity(
                ru.pelraro.search.searchwidget.util.WidgetActionsHandlerActivity.class, button).setup().get();
        assertTrue(handler.isFinishing());
        android.net.Uri opened = shadowOf(handler).getNextStartedActivity().getData();
        // The query is the weather query resource formatted with the city, and frm marks the home
        // screen.
        assertEquals(app.getString(R.string.searchwidget_widget_query_weather, "Kazan"), opened.getQueryParameter("q"));
        assertEquals("homescreen", opened.getQueryParameter("frm"));
        // The button also queues one update.
        assertEquals(1, work("OneTimeUpdateWorker").size());
        // The first event is the weather action, tagged LAUNCHER.
        assertTrue(events.toString(), events.get(0).contains("Weather_Action") && events.get(0).contains("LAUNCHER"));
    }

    @Test
    public void updateWorkLoadsThePickedCitysWeatherIntoTheWidgetsNotification() throws Exception {
        // One response with a single weather entry at -5 degrees.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"weather\":[{\"degree\":-5,\"city\":\"Kazan\","
                + "\"image\":\"https://example.org/icons/5.png\",\"url\":\"https://example.org/w\",\"description\":\"snow\"}]}}"));
        server.start();
        Field real = pt.z_2.class.getField("real");
        real.setAccessible(true);
        // Replaces the field real on the component's logging client by reflection, pointing it at
        // the mock server through CityRepositoryTest.toThisMachine.
        real.set(WidgetHolder.component.loggingClientLazy.getValue(), CityRepositoryTest.toThisMachine(server));
        // the notification widget shown, weather only (no currencies, no news block); the city picked by hand
        app.getSharedPreferences("MailRuSearchWidgetPreferences", Context.MODE_PRIVATE).edit().putInt("show_widget_key", 1)
                .putBoolean("show_currencies_key", false).putBoolean("show_homescreen_currencies_key", false)
                .putBoolean("show_external_key", false).putBoolean("show_homescreen_external_key", false).commit();
        ((app.city.CitySelectViewModel) appstate.AppState.component.locationRepository.getValue())
                .selectCity(new cities.CityData(43, "Kazan", "Russia", "Tatarstan"));

        // runWorker runs the update worker to completion, and it must report success.
        assertEquals(androidx.work.ListenableWorker.Result.success(),
                ru.pelraro.search.searchwidgetbase.widget.BaseWidgetUpdateWorkerTest.runWorker(app));
        // The city id 43 picked above is sent as geo_id.
        assertEquals("/news/v2/getInformer1?geo_id=43", server.takeRequest().getPath());
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, the notification widget.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // the notification shows the served weather
        android.widget.RemoteViews shown = shadowOf(notifications).getAllNotifications().get(0).contentView;
        // apply inflates the RemoteViews into real views so the text -5° can be searched for.
        assertNotNull(feed.FeedTapsTest.find(shown.apply(app, new android.widget.FrameLayout(app)), "-5°"));
    }

    @Test
    public void promoNotificationSwipeAndInstallAreLogged() throws Exception {
        recordAnalytics();
        // A swipe on the notification widget's promo, sent as a package broadcast.
        app.sendBroadcast(new Intent("action_notification_swiped").setPackage(app.getPackageName())
                .putExtra("extra_is_notif_widget", true));
        shadowOf(Looper.getMainLooper()).idle();

        Service service = Robolectric.buildService(PromoNotificationInstallingService.class,
                new Intent().putExtra("extra_is_notif_widget", false)).create().startCommand(0, 1).get();
        // After its work the service stops itself and leaves the foreground.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1821821824, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(service).isForegroundStopped());
        // its declared type (dataSync) needs that type's permission at target 34, or startForeground throws
        assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains("android.permission.FOREGROUND_SERVICE_DATA_SYNC"));
        // Exactly two events: the swipe, tagged NOTIFICATION, then the install click.
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).contains("Push_Swiped") && events.get(0).contains("NOTIFICATION"));
        assertTrue(events.get(1), events.get(1).contains("Push_Clicked"));
    }

    @Test
    public void duplicationCheckerServiceAnswersWhetherThisAppShowsTheWidget() throws Exception {
        // Bound with the interface action, limited to this package.
        Intent bind = new Intent("ru.pelraro.search.searchwidget.IDuplicationCheckerInterface").setPackage(app.getPackageName());
        WidgetDuplicationCheckerService service = Robolectric.buildService(WidgetDuplicationCheckerService.class, bind).create().get();
        // The proxy wraps the binder from onBind, so calls go through the same interface a remote
        // caller uses.
        DuplicationCheckerInterface checker = new DuplicationCheckerInterface.DuplicationCheckerStub.DuplicationCheckerProxy(service.onBind(bind));
        // isDuplicate is false until show_widget_key is 1.
        assertFalse(checker.isDuplicate());
        app.getSharedPreferences("MailRuSearchWidgetPreferences", Context.MODE_PRIVATE).edit().putInt("show_widget_key", 1).commit();
        assertTrue(checker.isDuplicate());
    }

    @Test
    public void aTypedQueryShowsTheServedSuggestionsAndATappedOneOpensItsSearch() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"items\":[{\"text\":\"weather today\"}],\"sites\":[],"
                + "\"complete\":[{\"display\":\"weather\",\"query\":\"weather\"}]}"));
        server.start(8080); // new_mobs_host, the suggestions' host setting

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                savedIntent(WidgetHolder.component.getPendingIntents().createSearchIntent(false))).setup().get();
        ((EditText) search.findViewById(R.id.search_view)).setText("weath");
        View row = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && row == null;) {
            Thread.sleep(20);
            // idleFor advances the main looper clock by 100 ms each round, so delayed tasks run as
            // well as due ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Polls until the served suggestion appears in the list, or 10 seconds pass.
            row = feed.FeedTapsTest.find(search.findViewById(R.id.search_suggests), "weather today");
        }
        assertNotNull(row);
        String asked = server.takeRequest().getPath();
        // The request goes to sg_main and carries the typed text.
        assertTrue(asked, asked.startsWith("/sg_main?") && asked.contains("q=weath"));

        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The click goes to the nearest ancestor of the text that has a listener.
        row.performClick();
        android.net.Uri opened = shadowOf(search).getNextStartedActivity().getData();
        assertEquals("weather today", opened.getQueryParameter("q"));
        // The tapped suggestion opens a search for its text, with target form.
        assertEquals("form", opened.getQueryParameter("target"));
    }
}
