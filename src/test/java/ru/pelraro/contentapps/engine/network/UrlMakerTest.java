/*
 * Builds URLs through UrlMaker after writing settings into the shared stores it reads from. Those
 * settings are a city id, the debug switch, a UID, and options for mmp and no-message. A non-API
 * address must come back unchanged. An API address must keep its own parameters and gain debug,
 * uid, geo_id, mmp, noMsg and os.
 */
package ru.pelraro.contentapps.engine.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/** API requests carry the user's settings and the device parameters; other addresses are left alone. */
@RunWith(RobolectricTestRunner.class)
public class UrlMakerTest {

    @Test
    public void apiUrlsGetSettingsAndDeviceParamsOtherUrlsStayUnchanged() {
        Application context = RuntimeEnvironment.getApplication();
        // The phone-state permission is granted before UrlMaker is initialised.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager.getInstance().init(context);
        // commit() writes synchronously, so the city id is stored before the URL is built.
        SettingsManager.getPrefs().edit().putLong("city_id", 2552L).commit();
        DisplaySettings.getInstance().setDebugApiEnabled(true); // the settings screen's debug API switch
        new SettingsProvider(context).setUid("u42"); // where the start's UID step keeps it
        // These options answer mmp with news and isNoMessage with true; they reappear below as
        // mmp=news and noMsg=Y.
        UrlMaker.init(context, new UrlMaker.UrlOptions() {
            @Override
            public String getMmp() {
                return "news";
            }

            @Override
            public boolean isNoMessage() {
                return true;
            }
        });

        String other = "https://example.org/page?a=1";
        // A page outside the API comes back character for character as given.
        assertEquals(other, UrlMaker.getInstance().buildUrl(context, other));

        Uri uri = Uri.parse(UrlMaker.getInstance().buildUrl(context,
                "https://api.newsapp.example/v1/main?device=phone&a=1"));
        assertEquals("1", uri.getQueryParameter("debug"));
        assertEquals("u42", uri.getQueryParameter("uid"));
        // The city id 2552 stored above arrives as geo_id.
        assertEquals("2552", uri.getQueryParameter("geo_id"));
        assertEquals("phone", uri.getQueryParameter("device"));
        assertEquals("1", uri.getQueryParameter("a"));
        assertEquals("news", uri.getQueryParameter("mmp"));
        assertEquals("Y", uri.getQueryParameter("noMsg"));
        // os is added even though no setting in this test supplies it.
        assertEquals("Android", uri.getQueryParameter("os"));
    }
}
