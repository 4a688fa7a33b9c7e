package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.fragment.CheckUpdatesDialogFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;

/** The main screen's update check: a newer version on the store page shows the update banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class UpdateBannerTest {

    @Test
    public void aNewerStoreVersionShowsTheUpdateBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        SupportActivityDelegate.setActivityClass(Article.class);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<dl><dd itemprop=\"softwareVersion\">1.2</dd></dl>"));
        server.start();
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            ActivityController<Main> controller = Robolectric.buildActivity(Main.class,
                    new Intent().setComponent(new ComponentName(app, Main.class))).setup();
            Main main = controller.get();
            for (int i = 0; i < 100 && main.getSupportFragmentManager().findFragmentByTag("check_updates") == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("check_updates") instanceof CheckUpdatesDialogFragment);
            controller.pause().stop().destroy();
        } finally {
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }
}
