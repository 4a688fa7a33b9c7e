package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;

/** The legacy screens, each opened from the intent its caller sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyScreensTest {

    /** What the generation's Application (ru.vellavio.mailnews.MailApp, not in the build) opens at start. */
    @Before
    public void startLikeTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        SupportActivityDelegate.setActivityClass(Article.class);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        // declared in the manifest
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Open, not finished, with its layout in place. */
    private static void shows(Activity a) {
        assertFalse(a.getClass().getName(), a.isFinishing());
        ViewGroup content = a.findViewById(android.R.id.content);
        assertTrue(a.getClass().getName(), content.getChildCount() > 0);
    }

    @Test
    public void splashAsksForTheLocationFirst() throws Exception {
        Activity splash = open(ru.vellavio.mailnews.SplashScreen.class, new Intent(Intent.ACTION_MAIN));
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Test
    public void pushOpensItsArticle() throws Exception {
        Intent push = MainBase.createPushIntent(RuntimeEnvironment.getApplication(), 42L);
        Activity page = open(ru.vellavio.mailnews.NotificationNewsPage.class, push);
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(Article.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void galleryOpensOnItsItem() throws Exception {
        shows(open(Gallery.class, new Intent().putExtra("id", 1L).putExtra("type", 2)));
    }

    @Test
    public void settingsScreensOpen() throws Exception {
        shows(open(LoginPage.class, new Intent()));
        shows(open(MailNewsSettingsGeneral.class, new Intent()));
        shows(open(ru.vellavio.mailnews.SettingsGeneral.class, new Intent()));
        shows(open(SettingsMyFeed.class, new Intent()));
        shows(open(SettingsAboutActivity.class, new Intent()));
        shows(open(SortRubricActivity.class, new Intent()));
    }
}
