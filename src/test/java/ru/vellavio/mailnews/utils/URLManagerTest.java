/*
 * Checks that URLManager.init makes an app uid on first start, keeps it in preferences under
 * pref_app_uid, and appends it as appuid to legacy URLs. A later init with Main.APP_UID cleared
 * gets the same uid back.
 */
package ru.vellavio.mailnews.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.activity.Main;
import ru.vellavio.mailnews.managers.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class URLManagerTest {

    @Test
    public void firstStartMakesAnAppUidThatEveryLegacyUrlCarriesAndLaterStartsKeep() {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.INSTANCE.initData(app);
        URLManager.init(app);
        String uid = Main.APP_UID;
        assertEquals("http://localhost:8080/news/v1/getRubricNews?first=hockey&current=hockey&appuid=" + uid,
                URLManager.getUrl(URLManager.GET_NEWS));
        assertEquals(uid, PrefManager.getPrefs().getString("pref_app_uid", ""));

        // Clearing the static field acts as a new start; the test expects init to restore the
        // stored uid rather than make a new one.
        Main.APP_UID = null;
        URLManager.init(app);
        assertEquals(uid, Main.APP_UID);
    }
}
