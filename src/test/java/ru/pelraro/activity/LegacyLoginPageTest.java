/*
 * Exercises the legacy login page against a local MockWebServer whose address replaces the static
 * LoginPage.AUTH_HOST. Each sign-in here makes two requests, checked in order: the first path
 * starts with the bfish script and the second carries the login and password. Whether the second
 * answer has a Set-Cookie header decides whether the user becomes signed in and the page closes.
 * signIn fills the form, taps enter and idles the main looper until both requests have arrived and
 * the progress dialog is gone, for at most ten seconds.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.vellavio.mailnews.managers.PrefManager;

/** The oldest generation's login page against a local stand-in of the token server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyLoginPageTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        server.start();
        // AUTH_HOST is static, so the After method restores the default to keep other tests off
        // this server.
        LoginPage.AUTH_HOST = "http://" + server.getHostName() + ":" + server.getPort();
    }

    @After
    public void stop() throws Exception {
        LoginPage.AUTH_HOST = "http://localhost:8080";
        // Clears any token the sign-in stored so later tests start as a guest.
        PrefManager.INSTANCE.setUserToken("", 0);
        server.shutdown();
    }

    private LoginPage signIn(String login, String password) throws Exception {
        LoginPage page = Robolectric.buildActivity(LoginPage.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), LoginPage.class))).setup().get();
        ((EditText) page.findViewById(R.id.login)).setText(login);
        ((EditText) page.findViewById(R.id.passwd)).setText(password);
        page.findViewById(R.id.enter).performClick();
        // until the answer is handled: the progress dialog goes once the task reports
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && (server.getRequestCount() < 2
                || page.getSupportFragmentManager().findFragmentByTag("ProgressLoadingDialog") != null);) {
            // Idling lets the task's result reach the page, which removes the progress dialog;
            // sleeping lets the server thread answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return page;
    }

    @Test
    public void theServersSessionCookieSignsInRemembersTheLoginAndCloses() throws Exception {
        // The first queued answer is a plain-text body; the second carries the session cookie.
        server.enqueue(new MockResponse().setBody("0011223344556677&8899aabbccddeeff"));
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "Mpop=42:abc; expires=Wed, 01-Jan-2031 00:00:00 GMT; path=/"));

        LoginPage page = signIn("User@mail.ru", "secret");

        assertTrue(server.takeRequest().getPath().startsWith("/cgi-bin/bfish?mp=android&login="));
        // The login goes out lower-cased with @ encoded as %40, matching the lower-cased key
        // expected in the stored logins.
        assertTrue(server.takeRequest().getPath().contains("&Login=user%40mail.ru&Password="));
        assertTrue(PrefManager.INSTANCE.isUserLogin());
        // Only the name=value part of the cookie is stored as the token, without its expires or
        // path attributes.
        assertEquals("Mpop=42:abc", PrefManager.INSTANCE.getUserToken());
        assertTrue(PrefManager.INSTANCE.getLogins().has("user@mail.ru"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSessionWithoutCookieLeavesAGuestOnThePage() throws Exception {
        server.enqueue(new MockResponse().setBody("0011223344556677&8899aabbccddeeff"));
        // A 403 with no cookie leaves the user a guest and the page open.
        server.enqueue(new MockResponse().setResponseCode(403));

        LoginPage page = signIn("user@mail.ru", "wrong");

        assertFalse(PrefManager.INSTANCE.isUserLogin());
        assertFalse(page.isFinishing());
    }
}
