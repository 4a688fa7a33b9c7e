package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import ru.pelraro.contentapps.engine.MailAppBase;
import app.engine.ui.res.DrawableIds;
import ru.pelraro.contentapps.engine.activity.FavoritesActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.managers.AppSettings;
import ru.pelraro.contentapps.engine.managers.ServerConfig;

/** The oldest generation as Android starts it: its Application, then its launcher, the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppStartTest {

    @Test
    public void startsAndItsSplashAsksForTheLocation() throws Exception {
        MailApp app = (MailApp) RuntimeEnvironment.getApplication();
        assertSame(app, MailAppBase.getInstance());
        assertSame(SplashScreen.class, app.getMainActivityClass());

        Intent launch = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app, app.getMainActivityClass()));
        app.getPackageManager().getActivityInfo(launch.getComponent(), 0); // declared
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        assertFalse(splash.isFinishing());
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Test
    public void withAStoredCityTheSplashLoadsTheRubricsAndOpensTheMainScreenWithItsExtras() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1}]}"));
        server.start();
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            AppSettings.getInstance().setCity(5L, "Tula");
            Activity splash = Robolectric.buildActivity(SplashScreen.class,
                    new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("start_from", 2)).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && next == null;) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
                Thread.sleep(25);
            }
            assertNotNull("the splash opened nothing", next);
            assertEquals(MainBlocksActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("start_from", -1));
            assertTrue(next.getBooleanExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", false));
            assertTrue(splash.isFinishing());
            assertTrue(server.getRequestCount() > 0);
        } finally {
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }

    @Test
    public void theMainScreensSideBarOpensTheFavorites() {
        MailApp app = (MailApp) RuntimeEnvironment.getApplication();
        MainBlocksActivity main = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup().get();
        main.onItemClicked(new SideBarItem(44, "", DrawableIds.ic_drawer_fav, 0, true));
        assertEquals(FavoritesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
