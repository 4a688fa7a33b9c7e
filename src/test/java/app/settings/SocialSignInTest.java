/*
 * Drives the whole social sign-in path under Robolectric, against a MockWebServer on a fixed port
 * that answers the remote config, the phone check, the code confirmation and the auth state. The
 * app is launched once to fetch and store a config with auth enabled, then launched again so it
 * reads that stored config. The test then opens the settings, clicks the sign-in row and builds
 * the started auth activity from its intent. It types a phone, enters the code on the code screen
 * and checks that the settings rows switch to the signed-in ones. The @After method clears the
 * static container, SDK flag and config settings so the next test starts from nothing.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.auth.VkSdkCore;
import app.core4.SdkInitializer;
import app.migrate.NewsNavigator;
import app.omicron.OmicronManager;
import app.omicron.RemoteConfigFetchTest;
import com.vk.auth.main.VkCustomAuthActivity;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import com.vk.auth.verification.libverify.LibverifyFragment;
import dicontext.GlobalInjection;
import fastlogin.FastLoginState;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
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
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;
import ui.binding.SettingsBinding;

/** The way into the sign-in under NewsApp: a config with auth on, the settings' social sign-in row, the fast-login screen, its code screen. */
@RunWith(StartRunner.class)
public class SocialSignInTest {

    /**
     * One server per test instance; stop shuts it down so the fixed port is free for the next
     * test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // These statics outlive the test, so each must be reset here, or the next launch would
        // reuse this test's container, SDK and config.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        OmicronManager.INSTANCE.settings = null;
        server.shutdown();
    }

    @Test
    public void theSocialSignInRowOpensTheFastLoginWhosePhoneAndCodeSignIn() throws Exception {
        // Routing is checked in order: the config path, then the code confirmation, then a
        // fallback for every other path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/api/v1/omicron/get")) {
                    return new MockResponse().setBody("{\"config_v\":1,\"cond_s\":\"all\",\"config\":"
                            + "{\"auth\":{\"enabled\":true,\"sign_in_allowed\":true},\"mail_auth\":{\"enabled\":true}}}");
                }
                // Only a form body containing code=1234 gets the success answer; any other code
                // gets the 1110 error, so the host activity would not finish.
                if (request.getPath().endsWith("/auth.validatePhoneConfirm")) { // the right code confirms the phone
                    return new MockResponse().setBody(request.getBody().readUtf8().contains("code=1234")
                            ? "{\"response\":{\"sid\":\"sid-2\",\"next_step\":\"auth\",\"profile\":{\"first_name\":\"Anna\"}}}"
                            : "{\"error\":{\"error_code\":1110,\"error_msg\":\"Incorrect code\"}}");
                }
                // Fallback: paths under /method/ answer 200 and others 404; auth.authState gets
                // the token body, anything else a sid body, so /method/auth.validatePhone gets
                // sid-1.
                return new MockResponse().setResponseCode(request.getPath().startsWith("/method/") ? 200 : 404)
                        .setBody(request.getPath().endsWith("/auth.authState") ? "{\"response\":{\"access_token\":\"tok-7\",\"user_id\":42}}"
                                : "{\"response\":{\"sid\":\"sid-1\"}}");
            }
        });
        // A fixed port is used because a random one would not be reached; start throws if 8080 is
        // already taken.
        server.start(8080); // the app's server setting
        RemoteConfigFetchTest.restart();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Polls every 50 ms for up to 10 seconds until the fetched config's extras hold "auth"; on
        // timeout the loop just ends and the test goes on.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !OmicronManager.INSTANCE.getLatestData().extras.containsKey("auth"); ) {
            Thread.sleep(50);
        }
        RemoteConfigFetchTest.restart(); // the next start reads the stored config

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((NewsNavigator) KoinJavaComponent.get(NewsNavigator.class)).openSettings();
        idle();
        // The cast throws ClassCastException if the container shows any other fragment.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        View row = (View) ((SettingsBinding) settings.binding).section.subtitleText;
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, ((View) ((SettingsBinding) settings.binding).section.titleText).getVisibility()); // mail sign-in
        row.performClick();
        idle();
        // Robolectric records the started activity instead of launching it, so the intent is read
        // here and reused to build the host.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VkCustomAuthActivity.class.getName(), opened.getComponent().getClassName());

        VkCustomAuthActivity host = Robolectric.buildActivity(VkCustomAuthActivity.class, opened).setup().get();
        VkFastLoginView view = host.fastLoginView;
        // The fast-login view loads asynchronously, so this waits until its state becomes the
        // login-entry state.
        await(() -> view.P.state instanceof FastLoginState.EnterLoginState);
        assertEquals(View.VISIBLE, view.phoneInputView.getVisibility());
        // Digits only: the request must carry them after %2B, the URL-encoded plus, and the
        // default country's code, so a code of 7 gives phone=%2B79001234567.
        view.phoneInputView.f.setText("9001234567");
        view.continueButton.performClick();
        // Each take waits up to 10 seconds; other requests are skipped until validatePhone
        // arrives, and if none comes sent is null and the next line throws NullPointerException.
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        while (sent != null && !sent.getPath().equals("/method/auth.validatePhone")) sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(sent.getBody().readUtf8().contains("phone=%2B" + view.P.defaultCountry.phoneCode + "9001234567"));

        // the phone check's answer opens the code screen over the fast-login view: opaque, its field and continue shown
        await(() -> host.getSupportFragmentManager().findFragmentByTag("VALIDATE") instanceof LibverifyFragment);
        LibverifyFragment code = (LibverifyFragment) host.getSupportFragmentManager().findFragmentByTag("VALIDATE");
        // A non-null background shows the code screen is opaque; a positive height shows the field
        // was laid out; a bottom within the view shows the button fits.
        assertNotNull(code.requireView().getBackground());
        assertTrue(code.codeView.codeEditText.getHeight() > 0);
        assertTrue(code.getContinueButton().getBottom() <= code.requireView().getHeight());
        assertEquals("Continue", code.getContinueButton().getText().toString());
        // This matches the code the dispatcher accepts, so the confirmation succeeds.
        code.codeView.codeEditText.setText("1234");
        code.getContinueButton().performClick();
        await(host::isFinishing); // signed in, the fast-login host closes
        assertTrue(VkSdkCore.INSTANCE.isLoggedIn());
        // the core hands the sign-in to its callbacks: the settings' listener keeps the token and shows the signed-in rows
        idle();
        // The idle above lets the sign-in callback reach the settings fragment; afterwards the
        // sign-in section is gone and the log-out label is shown.
        assertEquals(View.GONE, ((SettingsBinding) settings.binding).section.getRoot().getVisibility());
        assertEquals(View.VISIBLE, ((View) ((SettingsBinding) settings.binding).label).getVisibility()); // log out
        assertEquals(SettingsState.Empty.INSTANCE, settings.getViewModel().profile.getAuthState()); // kept for the next start
    }

    /**
     * Polls every 50 ms for up to 10 seconds, idling the main looper each turn so posted work
     * runs; on timeout it returns silently and the caller's next assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Runs every task already queued on the main looper, including fragment transactions and
     * posted callbacks.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
