/*
 * Checks WidgetPrefs over two SharedPreferences files: a legacy file that holds the app's settings
 * and the widget's own file, joined by a PrefsPair. Each instance from widgetPrefs reads both
 * files, so values written before construction show which keys are carried over from the legacy
 * file. The switch setters show how the default and custom loading modes and the enabled checks
 * are derived.
 */
package app.widget7;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.delegates.PrefsPair;

import widget.WidgetNotificationChannel;
import widget3.WidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE. Both files belong to the Robolectric application, which
     * starts empty for each test.
     */
    private final SharedPreferences legacy = context.getSharedPreferences("legacy", 0);
    private final SharedPreferences prefs = context.getSharedPreferences("MailRuSearchWidgetPreferences", 0);

    private WidgetPrefs widgetPrefs() {
        WidgetManager manager = new WidgetManager(AppWidgetManager.getInstance(context), new ComponentName(context, "SearchWidgetProvider"));
        return new WidgetPrefs(prefs, new WidgetNotificationChannel(context), null, null, new PrefsPair(legacy, prefs), manager);
    }

    @Test
    public void widgetSwitchesMoveFromTheAppSettingsOnceAndNewValuesStay() {
        // The legacy file gets show_widget_key and three switches set to false, and the two
        // notification switches then read false through the new prefs.
        legacy.edit().putInt("show_widget_key", 1).putBoolean("show_weather_key", false).putBoolean("show_currencies_key", false)
                .putBoolean("show_homescreen_currencies_key", false).commit();
        WidgetPrefs moved = widgetPrefs();
        assertFalse(moved.isNotifWeatherShown());
        assertFalse(moved.isNotifCurrenciesShown());
        // only the three widget keys move; other switches keep their defaults
        assertTrue(moved.isHomescreenCurrenciesShown());
        // once moved, the widget's own values win over the old ones
        prefs.edit().putBoolean("show_weather_key", true).commit();
        // A new WidgetPrefs is built so the value is read again through construction, after the
        // widget's own file was changed.
        assertTrue(widgetPrefs().isNotifWeatherShown());
        // external content needs its provider besides the switch
        assertFalse(moved.isExternalAvailable());
    }

    @Test
    public void aWidgetSwitchMovesFromTheAppSettingsWhenTheOthersWereNeverSet() {
        // Here show_widget_key is absent and no other switch is set, yet the weather switch is
        // still carried over.
        legacy.edit().putBoolean("show_weather_key", false).commit();
        assertFalse(widgetPrefs().isNotifWeatherShown());
    }

    @Test
    public void widgetLoadsItsDefaultsUntilAContentSwitchIsSet() {
        WidgetPrefs fresh = widgetPrefs();
        assertTrue(fresh.isDefaultMode());
        assertTrue(fresh.isDefaultCurrenciesEnabled());
        // Each switch is a delegate set through its own delegatedProperties entry: index 0 for
        // notification weather, 1 for notification currencies and 2 for homescreen currencies.
        fresh.showNotificationWeather.setValue(WidgetPrefs.delegatedProperties[0], false);
        fresh.showNotificationCurrencies.setValue(WidgetPrefs.delegatedProperties[1], false);
        fresh.showHomescreenCurrencies.setValue(WidgetPrefs.delegatedProperties[2], false);
        // Once all three switches are set, the prefs report custom mode.
        assertTrue(fresh.isCustomMode());
        // no notification weather and no homescreen widget: weather is not loaded, nor currencies
        assertFalse(fresh.isWeatherEnabled());
        assertFalse(fresh.isCurrenciesEnabled());
        fresh.showHomescreenCurrencies.setValue(WidgetPrefs.delegatedProperties[2], true);
        // Turning the homescreen currencies switch back on is enough to load currencies, while
        // notification currencies stays off.
        assertTrue(fresh.isCurrenciesEnabled());
    }
}
