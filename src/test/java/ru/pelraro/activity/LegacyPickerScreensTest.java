/*
 * Opens the legacy city pickers, the widget settings screen, the widget rubric picker and the
 * keyguard screen through their manifest entries, using each once. Setup initialises the settings,
 * preference and widget-settings singletons unless the application is MailApp. Every controller
 * that open builds is recorded, so teardown can close it before resetting the static widget city
 * and WidgetSettings.instance. Waits poll the main looper against wall time because loads and
 * database writes finish off the main thread.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ListView;

import gen.app.res.ui.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.AppConstants;
import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ctrl.SettingsItem;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.widget.CityWidget;
import ru.pelraro.widget.WidgetSettings;
import ru.pelraro.widget.WidgetState;
import ru.vellavio.mailnews.managers.PrefManager;

/** The legacy pickers and the widget settings, each opened as the manifest declares it and used once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyPickerScreensTest {

    /**
     * Controllers in opening order; a test that closes one itself removes it here so teardown does
     * not close it twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startLikeTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        if (app instanceof ru.vellavio.mailnews.MailApp) return; // it sets them up itself
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        WidgetSettings.init(app);
    }

    /** The widget city is process-wide: leave it as no city, and close what the test opened. */
    @After
    public void closeAndForgetTheCity() {
        // Runs each recorded screen through its pause, stop and destroy callbacks.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        CityWidget.cityInfo.setCity(0, "");
        WidgetSettings.instance.setGeo(0, "");
        // Set to null only after its geo is cleared, so the next setup's WidgetSettings.init runs
        // with no instance left over.
        WidgetSettings.instance = null;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        // declared in the manifest
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000; // Robolectric's SystemClock stands still while idling
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // An interrupt ends the wait early; callers check the state afterwards.
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    @Test
    public void pickingACityAnswersTheCallerWithItAndWhetherItsCountryChanged() throws Exception {
        SelectCityActivity picker = open(SelectCityActivity.class, new Intent());
        // The JSON holds two regions with their cities; parseCities returns true when it accepts
        // the list.
        assertTrue(picker.adapter.parseCities("[{\"id\":1,\"name\":\"Moscow region\",\"items\":[{\"id\":2552,\"name\":\"Moscow\"},"
                + "{\"id\":2600,\"name\":\"Podolsk\"}]},{\"id\":2,\"name\":\"Tver region\",\"items\":[{\"id\":3000,\"name\":\"Tver\"}]}]"));
        picker.adapter.notifyDataSetChanged();
        ListView list = picker.findViewById(AppConstants.Ids.list);

        // With each region row followed by its cities, the rows are Moscow region, Moscow,
        // Podolsk, Tver region, Tver, which puts Tver at position 4; the click passes its id 3000.
        View tver = picker.adapter.getView(4, null, list);
        list.performItemClick(tver, 4, 3000L);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(3000L, result.getLongExtra("geoId", 0));
        assertEquals("Tver", result.getStringExtra("geoCity"));
        assertTrue(result.getBooleanExtra(SelectCityActivity.EXTRA_COUNTRY_CHANGED, false));
        // The pick is also written to the process-wide widget city, which teardown resets.
        assertEquals(3000L, CityWidget.cityInfo.cityId);
        assertTrue(picker.isFinishing());
    }

    /** The new city's data is dropped and the app restarted on its main screen: the oldest generation's. */
    @Test
    @Config(application = ru.vellavio.mailnews.MailApp.class)
    public void leavingTheSearchPickerByBackStoresTheDefaultCityForWidgetsAndNews() throws Exception {
        // With enable_default set, leaving by back is expected to store city 2552 for both widgets
        // and news and to restart the app.
        SelectCityActivity2 picker = open(SelectCityActivity2.class, new Intent().putExtra("enable_default", true));

        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Application app = RuntimeEnvironment.getApplication();
        // The restart is recorded on the application's shadow, not the picker's, so the wait polls
        // there.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(((ru.pelraro.contentapps.engine.MailAppBase) app).getMainActivityClass().getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertEquals(2552L, WidgetSettings.instance.geoId);
        assertEquals(2552L, SettingsManager.getInstance().getCityId());
    }

    @Test
    public void widgetSettingsOpenTheRubricPickerAndStoreWeatherOnLeaving() throws Exception {
        WidgetSettingsActivity settings = open(WidgetSettingsActivity.class,
                new Intent("ru.pelraro.mailnews.action.RUN_WIDGET_SETTINGS"));
        // Opening widget settings starts the rubric picker straight away.
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectRubricsActivity.class.getName(), picker.getComponent().getClassName());

        ((SettingsItem) settings.findViewById(R.id.widgetWeather)).setChecked(false);
        // Removed from the list and closed here so the save on leaving can be checked; teardown
        // then has nothing left to close for it.
        opened.remove(0).pause().stop().destroy();

        assertFalse(WidgetState.config.isWeatherEnabled());
    }

    @Test
    public void rubricPickerShowsTheWidgetsRubricsAndStoresAnUnchecked() throws Exception {
        DatabaseService db = ((MailNewsApplication) RuntimeEnvironment.getApplication()).getComponent().getDatabaseService();
        // Stores two visible rubrics for widget id 7, the same id the picker is opened with below.
        db.saveAppWidgetRubrics(Arrays.asList(rubric(1), rubric(2)), 7);

        SelectRubricsActivity picker = open(SelectRubricsActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        ListView list = picker.findViewById(ViewIds.list);
        // The list fills from a database read that finishes off the main thread.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        // A row built for position 1; unchecking its checkbox starts the save that the wait below
        // watches for.
        CheckBox second = list.getAdapter().getView(1, null, list).findViewById(ViewIds.checkbox);
        second.setChecked(false);
        // the save replaces the widget's set: wait for the whole new set
        await(() -> Boolean.FALSE.equals(visibility(db.getAppWidgetRubrics(7), 2L))
                && visibility(db.getAppWidgetRubrics(7), 1L) != null);

        assertEquals(Boolean.TRUE, visibility(db.getAppWidgetRubrics(7), 1L));
        assertEquals(Boolean.FALSE, visibility(db.getAppWidgetRubrics(7), 2L));
    }

    @Test
    public void keyguardScreenAsksToDismissItAndClosesOnceUnlocked() throws Exception {
        HideKeyguardActivity screen = open(HideKeyguardActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // The window asks to dismiss the keyguard, and in Robolectric the screen has already
        // finished after setup and one idle.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
        assertTrue(screen.isFinishing());
    }

    /**
     * A top-level, visible, subscribed rubric whose name and order number follow its id.
     */
    private static Rubric rubric(long id) {
        return Rubric.builder().id(id).parentId(0L).feedEnabled(0).name("rubric " + id).number((int) id)
                .visibility(true).subscribed(true).subRubrics(new ArrayList<>()).build();
    }

    /**
     * Returns the stored visibility of the rubric with this id, or null when it is absent, so the
     * wait can tell a missing row from a hidden one.
     */
    private static Boolean visibility(List<Rubric> rubrics, long id) {
        for (Rubric r : rubrics) if (r.getId() == id) return r.getVisibility();
        return null;
    }
}
