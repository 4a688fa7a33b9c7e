/*
 * Runs the registration form and the confirmation screen against a local JDK HttpServer. Its
 * single handler records every request as path plus URL-decoded body and answers by path. The
 * server's host goes into the registration host preference so the screens call it.
 * registerWithCode fills the form, follows the started intent into MailRuConfirmationActivity,
 * asks for a code by phone and types it, pumping the main looper between steps. Each test then
 * reads the result intent and the recorded requests. confirmAnswer stays null for the default
 * success and otherwise replaces the answer for every path other than exists, signup and
 * tokens/send.
 */
package ru.pelraro.contentapps.engine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import auth.registration.resources.R;
import ru.pelraro.registration.RegistrationActivity;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;

/**
 * The registration form's submit opens the confirmation screen, whose phone step signs up and has the code
 * sent; the typed code confirms the signup under its id, and the session it signs in with is returned.
 */
@RunWith(RobolectricTestRunner.class)
public class MailRuConfirmationActivityTest {

    private HttpServer server;
    /**
     * A copy-on-write list because the handler adds from the server's thread while the test thread
     * reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * "localhost:port", set after start; the default confirm answer also embeds it in its /cookie
     * link.
     */
    private String host;
    /**
     * Volatile because the test thread writes it and the server thread reads it.
     */
    private volatile String confirmAnswer;
    private RegistrationActivity form;
    /**
     * The intent the form started, kept so the refused-code test can return a result to the form
     * for it.
     */
    private Intent started;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                // The body is decoded so assertions can match plain fields such as login= and the
                // JSON inside them.
                requests.add(path + " " + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            String answer;
            if (path.equals("/api/v1/user/exists")) {
                // exists false with no alternatives lets the chosen login pass the form's
                // availability check.
                answer = "{\"status\":200,\"email\":\"anna.lee@list.ru\",\"body\":\"{\\\"exists\\\":false,\\\"alternatives\\\":[]}\"}";
            } else if (path.equals("/api/v1/user/signup")) {
                // reg-17 is the signup id that the code send and the confirm must both carry.
                answer = "{\"status\":200,\"body\":\"reg-17\"}";
            } else if (path.equals("/api/v1/tokens/send")) {
                answer = "{\"status\":200,\"body\":{}}";
            } else {
                // By default the confirm step returns a link to this server's /cookie path with a
                // token.
                answer = confirmAnswer != null ? confirmAnswer : "{\"status\":200,\"body\":\"http://" + host + "/cookie?token=t1\"}";
            }
            if (path.equals("/cookie")) {
                // Only /cookie sets the Mpop cookie, sess42, which the success test expects back
                // as the auth token.
                exchange.getResponseHeaders().add("Set-Cookie", "Mpop=sess42; path=/");
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // HTTP status is always 200; the outcome the screens act on comes in the JSON status
            // field.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        host = "localhost:" + server.getAddress().getPort();
        // commit, not apply, writes the host before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_registration", host).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the main looper so network callbacks run;
        // on timeout it returns quietly and leaves the failure to the assertions.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills and submits the registration form, goes through the phone step and types the code. */
    private MailRuConfirmationActivity registerWithCode(String code) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The registration action as an implicit intent for this package.
        Intent registration = new Intent("ru.pelraro.auth.REGISTRATION").setPackage(app.getPackageName());
        form = Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get();
        ((TextView) form.findViewById(R.id.username)).setText("Anna");
        ((TextView) form.findViewById(R.id.surname)).setText("Lee");
        ((TextView) form.findViewById(R.id.email)).setText("anna.lee");
        ((Spinner) form.findViewById(R.id.domains)).setSelection(1);
        ((TextView) form.findViewById(R.id.password)).setText("Kx7#mQ2vLp");
        form.findViewById(R.id.reg_submit).performClick();
        // The lambda stores the intent in started as soon as the form starts a screen.
        idleUntil(() -> (started = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(MailRuConfirmationActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        // A copy of the intent, so started stays as the form sent it.
        MailRuConfirmationActivity activity = Robolectric.buildActivity(MailRuConfirmationActivity.class, new Intent(started)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.reg_phone)).setText("79001234567");
        activity.findViewById(R.id.reg_get_code).performClick();
        // Waits until the code field appears, which marks the end of the phone step.
        idleUntil(() -> activity.findViewById(R.id.reg_code) != null);

        ((TextView) activity.findViewById(R.id.reg_code)).setText(code);
        activity.findViewById(R.id.reg_confirm).performClick();
        // Confirming ends by finishing the screen, with either result.
        idleUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void formSignsUpSendsTheCodeAndTheTypedCodeReturnsTheSession() throws InterruptedException {
        // The typed code 4711 must show up in the confirm request.
        MailRuConfirmationActivity activity = registerWithCode("4711");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The auth token is the Mpop value that /cookie set.
        assertEquals("sess42", result.getStringExtra(AccountManager.KEY_AUTHTOKEN));
        assertEquals("anna.lee@list.ru", result.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("registration_flag", false));
        // Five requests, in order: exists, signup, code send, confirm and /cookie.
        assertEquals(5, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/api/v1/user/exists "));
        assertTrue(requests.get(1), requests.get(1).startsWith("/api/v1/user/signup ")
                && requests.get(1).contains("login=anna.lee") && requests.get(1).contains("\"phone\":\"79001234567\""));
        assertTrue(requests.get(2), requests.get(2).startsWith("/api/v1/tokens/send ")
                && requests.get(2).contains("\"id\":\"reg-17\"") && requests.get(2).contains("\"address\":\"79001234567\""));
        String confirm = requests.get(3);
        // The confirm carries the full address from the exists answer, the typed code and the
        // signup id.
        assertTrue(confirm, confirm.startsWith("/api/v1/user/signup/confirm ") && confirm.contains("email=anna.lee@list.ru")
                && confirm.contains("\"value\":\"4711\"") && confirm.contains("\"id\":\"reg-17\""));
        assertTrue(requests.get(4), requests.get(4).startsWith("/cookie "));
    }

    @Test
    public void refusedCodeGoesBackToTheFormAndShowsItsErrors() throws InterruptedException {
        // Status 400 with an invalid reg_token error, given as escaped JSON inside the body
        // string.
        confirmAnswer = "{\"status\":400,\"body\":\"{\\\"reg_token\\\":{\\\"error\\\":\\\"invalid\\\"}}\"}";
        MailRuConfirmationActivity activity = registerWithCode("0000");

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // confirmation_action tells the form which step failed.
        assertEquals("confirmation_code_action", result.getStringExtra("confirmation_action"));
        List<?> errors = (List<?>) result.getSerializableExtra("errors_list");
        assertEquals(ErrorStatus.INVALID, ((ErrorValue) errors.get(0)).getStatus());
        // Four requests: the refused confirm is followed by no /cookie call.
        assertEquals(4, requests.size());
        // the form shows them
        shadowOf(form).receiveResult(started, Activity.RESULT_CANCELED, result);
        assertEquals(form.getString(ErrorStatus.INVALID.getErrorMessageRes()), ShadowToast.getTextOfLatestToast());
    }
}
