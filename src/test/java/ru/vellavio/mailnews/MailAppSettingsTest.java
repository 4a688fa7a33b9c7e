/*
 * Drives the two general settings screens under MailApp. Each test opens a screen, clicks its city
 * row, checks which picker was started for a result and feeds back the result intent that picker
 * would return. Because the results take effect asynchronously, until polls the main looper until
 * a condition holds. The first test expects the screen to finish with both city values saved in
 * PrefManager; the second expects the preferences service to hold the new region and a
 * MainBlocksActivity start to follow.
 */
package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.pelraro.activity.MailNewsSettingsGeneral;
import ru.pelraro.activity.SelectCityActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;
import ru.vellavio.mailnews.managers.PrefManager;

/** The oldest generation's general settings screens: a city picked in the city screen is what both store; the engine's restarts from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppSettingsTest {

    private final MailApp app = (MailApp) RuntimeEnvironment.getApplication();

    /**
     * Builds and fully sets up an activity from an explicit intent naming its class.
     */
    private <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent().setComponent(new ComponentName(app, cls))).setup().get();
    }

    /**
     * Polls for up to ten seconds, idling the main looper and then sleeping 25 ms each pass; the
     * final assertion fails the test if the condition never held.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theSettingsStoreThePickedCityForNewsAndInformersAndClose() throws Exception {
        SettingsGeneral settings = open(SettingsGeneral.class);
        settings.findViewById(R.id.topselector_selector).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The result carries geoId, geoCity and the country-changed flag, here false, as the
        // answer from SelectCityActivity.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("geoId", 2L)
                .putExtra("geoCity", "Kazan").putExtra(SelectCityActivity.EXTRA_COUNTRY_CHANGED, false));

        // Waiting for the screen to finish first means the stored values are read only after the
        // screen has handled the result.
        until(settings::isFinishing);
        assertEquals("Kazan", PrefManager.INSTANCE.getCityNameForNews());
        assertEquals(2L, PrefManager.INSTANCE.getCityIdForNews());
        // The informer city name comes from the same pick, so one choice sets both.
        assertEquals("Kazan", PrefManager.INSTANCE.getCityNameForInformers());
    }

    @Test
    public void theEngineSettingsStoreTheRegionPickedInTheCitySelector() throws Exception {
        MailNewsSettingsGeneral settings = open(MailNewsSettingsGeneral.class);
        settings.findViewById(R.id.settingsRegion).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(CitySelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        // This picker answers with the namespaced CITY_ID and CITY_NAME extras rather than the geo
        // keys used above.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("ru.pelraro.mailnews.CITY_ID", 3L).putExtra("ru.pelraro.mailnews.CITY_NAME", "Omsk"));

        until(() -> "Omsk".equals(app.getComponent().getPreferencesService().getCityName()));
        assertEquals(3L, app.getComponent().getPreferencesService().getCityId());
        // then the app starts again from its main screen under the new region
        boolean[] restarted = new boolean[1];
        until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // |= keeps the flag true once a MainBlocksActivity intent was seen, even when later
            // polls find none.
            return restarted[0] |= next != null && MainBlocksActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
