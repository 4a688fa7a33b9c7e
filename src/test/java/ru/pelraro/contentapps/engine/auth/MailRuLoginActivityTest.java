/*
 * Drives MailRuLoginActivity's password sign-in against a local JDK HttpServer whose host is
 * written to the OAuth host preference. The handler records each request as path and decoded body.
 * It answers with the status, Set-Cookie and body that the test put in the fields before calling
 * signIn. signIn types the credentials, taps sign in and pumps the main looper until the screen
 * finishes, the error view shows, or the login fragment is replaced. Tests then check the result
 * code, the stored login and session, the error text, or the second-step fragment's arguments.
 */
package ru.pelraro.contentapps.engine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.engine.common.core.ViewIds;
import ru.pelraro.auth.webview.MailSecondStepFragment;
import ru.pelraro.mailnews.arch.deprecated.LoginUtils;

@RunWith(RobolectricTestRunner.class)
public class MailRuLoginActivityTest {

    private HttpServer server;
    /**
     * Filled on the server's thread; tests read it after signIn returns.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * The HTTP status for every answer; each test sets it before signing in.
     */
    private int status;
    /**
     * Null sends no Set-Cookie, which gives an answer without a session.
     */
    private String cookie;
    /**
     * An empty JSON object unless a test supplies another body.
     */
    private String body = "{}";

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(exchange.getRequestURI().getPath() + " "
                        + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            if (cookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ru.pelraro.preference_host_oauth", "localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MailRuLoginActivity signIn(String login, String password) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MailRuLoginActivity> controller =
                Robolectric.buildActivity(MailRuLoginActivity.class, MailRuLoginActivity.createIntent(app)).setup();
        // Idling lets the login fragment attach before it is read.
        ShadowLooper.idleMainLooper();
        MailRuLoginActivity activity = controller.get();
        Fragment screen = activity.getLoginFragment2();
        // The message prints the fragment actually found if it isn't the expected login fragment.
        assertTrue(String.valueOf(screen), screen instanceof MailRuLoginActivity.MailnewsLoginFragment);
        ((EditText) screen.getView().findViewById(ViewIds.login)).setText(login);
        ((EditText) screen.getView().findViewById(ViewIds.password)).setText(password);
        screen.getView().findViewById(ViewIds.sign_in).performClick();
        View error = screen.getView().findViewById(ViewIds.error_login);
        // Hidden first, so a visible error in the loop comes from this attempt.
        error.setVisibility(View.GONE);
        // Stops on success (finishing), failure (error shown) or a second step (fragment
        // replaced), or after 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !activity.isFinishing() && error.getVisibility() != View.VISIBLE
                && activity.getLoginFragment2() == screen;) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void passwordSignInSavesTheSessionAndReturnsOk() throws Exception {
        status = 200;
        // The session cookie to save; it is stored as "Mpop=s-42", without the path attribute.
        cookie = "Mpop=s-42; path=/";

        MailRuLoginActivity activity = signIn("ivan@pelraro.ru", "secret1");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("ivan@pelraro.ru", LoginUtils.getLogin(app));
        assertEquals("Mpop=s-42", app.getSharedPreferences("ru.pelraro.mailnews.login", Context.MODE_PRIVATE)
                .getString("mpop", null));
        // The credentials must arrive as form fields in the decoded /login body.
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/login "));
        assertTrue(request, request.contains("login=ivan@pelraro.ru"));
        assertTrue(request, request.contains("password=secret1"));
    }

    @Test
    public void passwordSignInWorksWithoutThePhoneStatePermission() throws Exception {
        // Denies READ_PHONE_STATE on the shadow telephony manager; sign-in must still return OK.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        status = 200;
        cookie = "Mpop=s-42; path=/";

        MailRuLoginActivity activity = signIn("ivan@pelraro.ru", "secret1");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void answerWithoutSessionShowsTheErrorAndKeepsTheScreen() throws Exception {
        status = 200;
        // With no cookie, a 200 answer lacks a session and must count as a failure.
        cookie = null;

        MailRuLoginActivity activity = signIn("ivan@list.ru", "secret1");

        assertTrue(!activity.isFinishing());
        assertNull(LoginUtils.getLogin(RuntimeEnvironment.getApplication()));
        // A single request shows the failure makes no further calls.
        assertEquals(1, requests.size());
        TextView error = activity.getLoginFragment2().getView().findViewById(ViewIds.error_login);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(ru.pelraro.auth.R.string.authenticator_error), error.getText().toString());
    }

    @Test
    public void secondStepAnswerOpensTheSecondStepPage() throws Exception {
        status = 200;
        cookie = null;
        // A body with second_step_url and secstep_cookie moves the screen to the second step
        // instead of finishing.
        body = "{\"second_step_url\":\"http://localhost:8080/secstep?id=9\",\"secstep_cookie\":\"secstep=k1\"}";

        MailRuLoginActivity activity = signIn("ivan@list.ru", "secret1");

        Fragment page = activity.getLoginFragment2();
        assertTrue(String.valueOf(page), page instanceof MailSecondStepFragment);
        // The fragment gets the url and cookie from the answer, and the typed login as
        // authAccount.
        assertEquals("http://localhost:8080/secstep?id=9", page.getArguments().getString("url"));
        assertEquals("secstep=k1", page.getArguments().getString("secstep_cookie"));
        assertEquals("ivan@list.ru", page.getArguments().getString("authAccount"));
        assertTrue(!activity.isFinishing());
    }
}
