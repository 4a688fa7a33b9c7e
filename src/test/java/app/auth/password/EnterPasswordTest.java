/*
 * Robolectric tests for the sign-up's password step, run once with the strong-password toggle on,
 * where each typed password is sent to a MockWebServer to be rated, and once without it, where
 * length is checked on the device. start points the API at the server and resets the process-wide
 * click throttle; open routes a fresh host to the password screen. typePassword turns the toggle
 * on, queues one rating, types, and waits for the request and for the strength bar to move. The
 * tests then check the bar, the reason text, the continue button and the password stored in the
 * shared sign-up data.
 */
package app.auth.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import app.auth.AuthManager;
import app.auth.session.AuthRouter;
import app.core4.SdkInitializer;
import app.feature.FeatureRegistry;
import app.task.ApiManager2;
import app.task.SessionState;
import com.vk.auth.main.VkClientAuthActivity;
import dicontext.GlobalInjection;
import featurestate.FeatureState;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.R;
import start.StartRunner;

/** The sign-up's password step under NewsApp, with the kit's strong-password toggle on: each password is rated by the server. */
@RunWith(StartRunner.class)
public class EnterPasswordTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        // The server's answers are queued per test, one for each request, in order.
        server.start();
        final String host = server.url("/").toString();
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> host, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        // The config is set on whatever getDefault returns, so the rating request reaches this
        // server.
        new ApiManager2(config, new OkHttpClient());
        ApiManager2.getDefault().setConfig(config);
        // the click throttle is one for the process: earlier tests' taps (on their own clocks) must not hold these
        java.lang.reflect.Field last = app.ui3.CacheHolder.class.getDeclaredField("lastMillis");
        last.setAccessible(true);
        last.setLong(app.ui4.ViewUtilsKt.getCache(), Long.MIN_VALUE);
    }

    @After
    public void stop() throws Exception {
        // The accepted password is kept in the singleton's sign-up data, so it is cleared for
        // later tests.
        AuthManager.INSTANCE.getSignUpData().setPassword(null);
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private EnterPasswordFragment open() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        AuthRouter router = new AuthRouter(host, host.getSupportFragmentManager(), android.R.id.content);
        // Idling below commits the transaction so currentFragment is the new screen.
        router.openEnterPassword(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (EnterPasswordFragment) router.currentFragment();
    }

    private EnterPasswordFragment typePassword(String password, int level, String message) throws Exception {
        // the kit's toggles (made by NewsApp's start) as the server would send them
        FeatureRegistry.sakManager.cache.put("vkc_strong_password_android",
                new FeatureState.Feature("vkc_strong_password_android", true, null));
        // Level and message are spliced into the JSON as they are, so a message must not contain a
        // quote.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"security_level\":" + level
                + ",\"security_message\":\"" + message + "\"}}"));
        EnterPasswordFragment screen = open();
        ((EditText) screen.getView().findViewById(R.id.vk_password)).setText(password);
        // the typing is rated 300 ms after it stops, on the main thread
        RecordedRequest request = null;
        // Each pass idles the main looper, letting the delayed rating fire, then waits up to 50 ms
        // for the request; the whole wait is capped at 10 s.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && request == null;) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(request);
        String sent = request.getPath() + " " + request.getBody().readUtf8();
        // The password is looked for as it was typed, so this check holds only for passwords that
        // need no form-encoding, such as these.
        assertTrue(sent, sent.contains("account.checkPassword") && sent.contains("password=" + password));
        // Waits until the answer has moved the strength bar from zero.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && screen.getEnterPasswordProgressBarView().bar.getProgress() == 0;) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void strongPasswordMovesOn() throws Exception {
        EnterPasswordFragment screen = typePassword("Tr1cky-Horse", 2, "");
        // Level 2 fills the bar to 100 and enables continue.
        assertEquals(100, screen.getEnterPasswordProgressBarView().bar.getProgress());
        assertTrue(screen.getContinueButton().isEnabled());
        click(screen);
        assertEquals("Tr1cky-Horse", AuthManager.INSTANCE.getSignUpData().getPassword());
    }

    @Test
    public void weakPasswordShowsTheServersReason() throws Exception {
        EnterPasswordFragment screen = typePassword("anna1990", 0, "uses your name");
        // Level 0 gives a bar of 20, with the server's message shown beside it.
        assertEquals(20, screen.getEnterPasswordProgressBarView().bar.getProgress());
        assertTrue(screen.getEnterPasswordProgressBarView().text.getText().toString().contains("uses your name"));
        assertFalse(screen.getContinueButton().isEnabled());
    }

    @Test
    public void clearingThePasswordWhileItIsRatedKeepsContinueOff() throws Exception {
        FeatureRegistry.sakManager.cache.put("vkc_strong_password_android",
                new FeatureState.Feature("vkc_strong_password_android", true, null));
        // the rating of the typed password comes late, after the field is cleared
        server.enqueue(new MockResponse().setBody("{\"response\":{\"security_level\":2,\"security_message\":\"\"}}")
                .setHeadersDelay(1500, TimeUnit.MILLISECONDS));
        EnterPasswordFragment screen = open();
        screen.getPasswordView().setText("Tr1cky-Horse");
        RecordedRequest request = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && request == null;) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(request);
        // Cleared after the request was sent but before its answer.
        screen.getPasswordView().setText("");
        // Waits up to 4 s, long enough for the late answer to arrive and be handled; it stops
        // early if continue turns on.
        for (long end = System.currentTimeMillis() + 4_000; System.currentTimeMillis() < end && !screen.getContinueButton().isEnabled();) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.getContinueButton().isEnabled());
    }

    private static void click(EnterPasswordFragment screen) {
        // the button takes one click in 400 ms
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        screen.getContinueButton().performClick();
    }

    @Test
    public void withoutTheToggleAShortPasswordIsRefusedLocally() throws Exception {
        // Nothing is put into the toggle cache here, so the password is checked on the device.
        EnterPasswordFragment screen = open();
        screen.getPasswordView().setText("abc123");
        screen.getRepeatPasswordView().setText("abc123");
        click(screen);
        // Six characters are refused with the message formatted for a minimum of 8.
        assertEquals(screen.getString(R.string.vk_auth_sign_up_enter_password_error_to_short, 8),
                screen.getErrorView().getText().toString());
        // A refused password is not stored.
        assertEquals(null, AuthManager.INSTANCE.getSignUpData().getPassword());
        screen.getPasswordView().setText("Tr1cky-Horse");
        screen.getRepeatPasswordView().setText("Tr1cky-Horse");
        click(screen);
        assertEquals("Tr1cky-Horse", AuthManager.INSTANCE.getSignUpData().getPassword());
        // No request was made in either attempt, so all checking happened on the device.
        assertEquals(0, server.getRequestCount());
    }
}
