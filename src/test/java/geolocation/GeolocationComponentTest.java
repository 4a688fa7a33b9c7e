/*
 * Checks the wiring that the app start stores in AppState.component. A city picked by hand through
 * the city view model is saved where the component's geo source reads it back. The same pick lands
 * in the Koin-provided SharedPreferences under the selected-city key, and auto detection ends up
 * off.
 */
package geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.city.CitySelectViewModel;
import app.core4.SdkInitializer;
import appstate.AppState;
import cities.CityData;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import start.StartRunner;

/** The city and geolocation wiring NewsApp's start makes (AppState.component). */
@RunWith(StartRunner.class)
public class GeolocationComponentTest {

    /**
     * Clears the global injection container and the SDK initialized flag that the app start sets.
     */
    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void aCityPickedByHandIsStoredInTheAppsPreferencesAndStopsDetection() {
        assertTrue(AppState.initialized);
        GeolocationComponent component = AppState.component;
        CitySelectViewModel cities = (CitySelectViewModel) component.locationRepository.getValue();
        // Detection is switched on first, so the last assertion shows that the hand pick itself
        // turned it off.
        component.getGeoSource().setAutoDetectEnabled(true);
        cities.selectCity(new CityData(43, "Kazan", "Russia", "Tatarstan"));
        // one repository over the app's preferences: what was picked is what the component reads back
        assertEquals(new CityData(43, "Kazan", "Russia", "Tatarstan"), component.getGeoSource().getSavedCity());
        // The preferences keep the picked city's id, 43; the default of 0 would show that nothing
        // was written.
        assertEquals(43, ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getInt("selected_city_id_key", 0));
        assertFalse(cities.isAutoDetectEnabled());
    }
}
