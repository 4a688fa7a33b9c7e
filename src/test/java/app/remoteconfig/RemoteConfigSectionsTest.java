/*
 * Builds three config sections from one ConfigReader over an in-memory JSON object, each through
 * its own factory's create method. Keys present under a section's name are read, while absent
 * keys, and a section absent altogether, fall back to fixed defaults.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.source.ConfigReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote config sections, built by their factories from the config's JSON, with their defaults. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSectionsTest {

    @Test
    public void sectionsReadTheirOwnKeysAndFallBackToDefaults() throws Exception {
        ConfigReader reader = new ConfigReader(new JSONObject()
                .put("widget", new JSONObject().put("dots_per_page_count", 4).put("enabled", false))
                .put("misc", new JSONObject().put("clid", 7).put("is_favorite_enabled", true)));

        WidgetConfig widget = (WidgetConfig) new WidgetConfigImpl.WidgetConfigFactory().create(reader);
        assertEquals("widget", widget.getSectionName());
        assertEquals(4, widget.getDotsPerPageCount());
        // The update period is absent from the widget JSON, so 60 is its default; the explicit
        // false for enabled overrides that key's default.
        assertEquals(60, widget.getUpdatePeriodMin());
        assertFalse(widget.isEnabled());

        MiscConfig misc = (MiscConfig) new MiscConfigImpl.MiscConfigFactory().create(reader);
        assertEquals(7, misc.getClid());
        // The UTM partner id, persist cookies and enabled keys are all absent from misc, so 149,
        // false and true are their defaults.
        assertEquals(149, misc.getUtmPartnerId());
        assertTrue(misc.isFavoriteEnabled());
        assertFalse(misc.isPersistCookies());
        assertTrue(misc.isEnabled());

        NotifPermRequestConfig notif = (NotifPermRequestConfig) new NotifPermRequestConfigImpl.NotifPermRequestConfigFactory().create(reader);
        // The JSON has no section for this config, so the show period is its default, the product
        // 2,592,000.
        assertEquals(60L * 60 * 24 * 30, notif.getShowPeriod());
    }
}
