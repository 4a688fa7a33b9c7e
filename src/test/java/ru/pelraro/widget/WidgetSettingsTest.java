/*
 * Checks that a news city stored through PrefManager reaches WidgetSettings at once, and again
 * after its fields are cleared and init runs anew as it would after a process restart.
 */
package ru.pelraro.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.vellavio.mailnews.managers.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {

    @Test
    public void theNewsCityChosenInSettingsIsTheWidgetsCityAfterARestart() {
        Context context = RuntimeEnvironment.getApplication();
        PrefManager.INSTANCE.initData(context);
        WidgetSettings.init(context);

        // The name is stored trimmed, so " Kazan " reads back as "Kazan".
        PrefManager.INSTANCE.setCityForNews(" Kazan ", 2552L);
        assertEquals("Kazan", PrefManager.INSTANCE.getCityNameForNews());
        assertEquals(2552L, WidgetSettings.instance.geoId);

        // Clearing both fields and calling init again makes init reload them from storage rather
        // than keep the values already in memory.
        WidgetSettings.INSTANCE.geoId = 0;
        WidgetSettings.INSTANCE.geoName = "";
        WidgetSettings.init(context);
        assertEquals(2552L, WidgetSettings.instance.geoId);
        assertEquals("Kazan", WidgetSettings.instance.geoName);
    }
}
