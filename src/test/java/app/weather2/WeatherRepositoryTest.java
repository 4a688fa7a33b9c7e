/*
 * Checks that WeatherRepository keeps weather data in a cache backed by widget preferences and
 * returns it until the preferences' cache time has passed. The preferences are built from
 * Robolectric shared preferences, a notification channel and a widget manager. The test then ages
 * the stored entry by moving its written time back.
 */
package app.weather2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.currency.WeatherData;
import app.widget7.WidgetPrefs;
import prefs.delegates.PrefsPair;
import widget.WidgetNotificationChannel;
import widget3.WidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {

    @Test
    public void storedWeatherIsReadBackUntilTheWidgetCacheTimeRunsOut() {
        Context context = RuntimeEnvironment.getApplication();
        WidgetManager manager = new WidgetManager(AppWidgetManager.getInstance(context), new ComponentName(context, "SearchWidgetProvider"));
        // The same "p" preferences file serves as the main store and as the second member of the
        // pair with "legacy".
        WidgetPrefs prefs = new WidgetPrefs(context.getSharedPreferences("p", 0), new WidgetNotificationChannel(context), null, null,
                new PrefsPair(context.getSharedPreferences("legacy", 0), context.getSharedPreferences("p", 0)), manager);
        WeatherRepository repository = new WeatherRepository(prefs);
        WeatherData weather = new WeatherData("+5", "Moscow", "cloudy", "https://example.org/weather", "Cloudy");

        repository.setWeather(weather);
        // Read within the cache time, the repository returns the very object that was stored.
        assertSame(weather, repository.getWeather2());

        // Moving writtenAt back by the TTL plus one millisecond makes the entry just older than
        // cacheTtlMillis, so the next read returns null instead of the stale weather.
        repository.weatherCache.writtenAt -= prefs.cacheTtlMillis + 1;
        assertNull(repository.getWeather2());
    }
}
