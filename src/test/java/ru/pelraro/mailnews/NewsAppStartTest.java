/*
 * Starts the app under NewsApp through StartRunner and drives MainActivity from a launcher intent.
 * The tests check the first screen, what pausing stores, how the install referrer's deep link is
 * kept, and how the sign-in manager reads a stored user. The injection container, the SDK start
 * flag and the remote-config settings are static, so the @After step clears all three and the next
 * test's start builds them again. The last test calls that step itself, then reruns onCreate to
 * act as a second launch in the same process.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.core4.SdkInitializer;
import app.main.MainFragment;
import app.omicron.OmicronManager;
import app.omicron.RemoteConfigFetchTest;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import dicontext.GlobalInjection;
import mail.auth.MailAuthManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;

/** NewsApp, the manifest's Application, and its launcher MainActivity, started as Android does. */
@RunWith(StartRunner.class)
public class NewsAppStartTest {

    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        OmicronManager.INSTANCE.settings = null;
    }

    @Test
    public void firstLaunchWithLocationShowsTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApp);
        // Location is granted before the launch, and with it the launch is expected to show
        // MainFragment.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Fragment transactions are committed on the main looper, so it is idled before the
        // container is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        // The shown fragment's string form is the failure message, naming whatever was shown
        // instead.
        assertTrue(String.valueOf(shown), shown instanceof MainFragment);
        assertNull(controller.get().getSupportActionBar()); // its fragment's toolbar is the one bar
        // the theme names no support-library inflater: androidx's own inflates the screen, no fallback
        assertTrue(ShadowLog.getLogsForTag("AppCompatDelegate").stream().noneMatch(l -> l.msg.contains("view inflater")));
        // the review requester enables play core's dialog screen: Android throws on enabling an undeclared one
        app.getPackageManager().getActivityInfo(new ComponentName(app, PlayCoreDialogWrapperActivity.class), 0);
    }

    @Test
    public void leavingTheMainScreenStoresTheConfigsTlsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The app's SharedPreferences come from the Koin container that NewsApp's start set up.
        SharedPreferences prefs = (SharedPreferences) KoinJavaComponent.get(SharedPreferences.class);
        prefs.edit().putBoolean("custom_tls.enabled", true).commit(); // an earlier config's
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
                .setup().pause(); // the home key
        // no custom_tls section served: its defaults, the custom trust set-up off
        assertEquals(false, prefs.getBoolean("custom_tls.enabled", true));
        assertEquals(false, prefs.getBoolean("custom_tls.use_vk_trust_manager", true));
    }

    @Test
    public void theInstallReferrersDeepLinkIsKeptUnderNewsApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&deeplink=examplenewsapp%3A%2F%2Fnews%2F42");
        // No result receiver is given, because only the stored setting is checked.
        app.sendOrderedBroadcast(referrer, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The referrer's encoded deeplink must come back decoded as the UTM content
        // SettingsProvider reads.
        assertEquals("examplenewsapp://news/42", new SettingsProvider(app).getUtmContent());
    }

    @Test
    public void theMailSignInManagerReadsTheStoredMailUser() {
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putString("mail_id_key", "42").commit();
        // The id committed under mail_id_key just before is what the session's user info reports.
        assertEquals("42", ((MailAuthManager) KoinJavaComponent.get(MailAuthManager.class)).session.getUserInfo().mailID);
    }

    @Test
    public void aStoredMailUserWithoutARefreshTokenStillStarts() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only the remote-config path is served; every other request gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/api/v1/omicron/get") // a config with the mail sign-in on
                        ? new MockResponse().setBody("{\"config_v\":1,\"cond_s\":\"all\",\"config\":{\"mail_auth\":{\"enabled\":true}}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // Port 8080 is fixed to match the app's server setting, and start throws if that port is
        // already taken.
        server.start(8080); // the app's server setting
        RemoteConfigFetchTest.restart();
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Waits up to 10 seconds, 50 ms apart, until the fetched config's extras hold mail_auth,
        // so the config is stored before the server shuts down.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !OmicronManager.INSTANCE.getLatestData().extras.containsKey("mail_auth"); ) {
            Thread.sleep(50);
        }
        server.shutdown();
        // a mail user signed in before, whose refresh token is gone; then the app's next start reads the stored config
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putString("mail_id_key", "42").commit();
        // Clearing the static state and calling onCreate again reruns NewsApp's start in the same
        // process, as a next launch would.
        stopContainer();
        RuntimeEnvironment.getApplication().onCreate();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Reaching MainFragment shows the start survived a stored user whose refresh token is
        // gone.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) instanceof MainFragment);
    }
}
