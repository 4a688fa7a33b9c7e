/*
 * Checks that writes through SharedPreferencesService are seen by SettingsManager and
 * SettingsProvider: images are turned off and city 7 is set, then the settings manager is
 * initialized again and both readers must report the new values.
 */
package ru.pelraro.mailnews.arch.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesServiceTest {

    /** The settings screen's switches land where the other readers look: images, city. */
    @Test
    public void imagesSwitchAndCityReachTheirReaders() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(context);
        SharedPreferencesService settings = new SharedPreferencesService(context);

        settings.setImagesEnabled(false);
        settings.setCity(7L, "Казань");

        // The second init loads the manager again from the stored preferences after the writes
        // above.
        SettingsManager.getInstance().init(context);
        assertFalse(SettingsManager.getInstance().imagesEnabled);
        assertEquals(7L, (long) new SettingsProvider(context).getCity().getId());
        assertEquals("Казань", new SettingsProvider(context).getCity().getCityName());
        // The manager's city id must match the id the provider reads, showing that both read the
        // same stored city.
        assertEquals(7L, SettingsManager.getInstance().getCityId());
    }
}
