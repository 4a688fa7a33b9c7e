/*
 * Opens the registration form as a user would: from the login screen's sign-up button, against a
 * local HttpServer set as the registration host. Every request gets the same answer: status 200,
 * an email, and a body whose exists flag follows the exists field. The tests cover local password
 * checks that send nothing, the mailbox lookup, the start of confirmation, and how a confirmed
 * result travels back. login and registration are kept in fields so a test can later deliver the
 * registration result to the login activity that started it.
 */
package ru.pelraro.registration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.engine.common.core.ViewIds;
import app.registration.R;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.mailnews.arch.deprecated.LoginUtils;
import ru.pelraro.registration.RegistrationActivity;

/** The registration screen's form (opened from the login screen's sign-up) checks its fields, asks the server whether the mailbox is free and goes on to confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationMailRuFragmentTest {

    private HttpServer server;
    /**
     * A CopyOnWriteArrayList is used because the server thread appends while the test thread polls
     * and reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the server thread sees a value a test sets; false by default, meaning the
     * mailbox is free.
     */
    private volatile boolean exists;
    private MailRuLoginActivity login;
    private Intent registration;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(exchange.getRequestURI().getPath() + " "
                        + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            // The body is JSON text inside a string field, with exists spliced in as true or false
            // and an empty alternatives list.
            byte[] bytes = ("{\"status\":200,\"email\":\"anna.lee@list.ru\",\"body\":\"{\\\"exists\\\":" + exists + ",\\\"alternatives\\\":[]}\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_registration", "localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RegistrationActivity openFilledForm(String password) {
        // the login screen's sign-up button opens the registration screen (RegistrationActivityTest resolves it)
        android.app.Application app = RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(MailRuLoginActivity.class, MailRuLoginActivity.createIntent(app)).setup().get();
        // Idling runs posted work, so the login fragment and its view exist before the sign-up
        // button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        login.getLoginFragment2().getView().findViewById(ViewIds.sign_up).performClick();
        // The started intent is kept so the registration result can later be delivered against it.
        registration = shadowOf(login).getNextStartedActivity();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, new Intent(registration)).setup().get();
        // The form fragment must be the one hosted in registration_form, or the field ids below
        // would not belong to it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.registration_form) instanceof RegistrationMailRuFragment);
        ((TextView) activity.findViewById(R.id.username)).setText("Anna");
        ((TextView) activity.findViewById(R.id.surname)).setText("Lee");
        ((TextView) activity.findViewById(R.id.email)).setText("anna.lee");
        ((Spinner) activity.findViewById(R.id.domains)).setSelection(1);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        return activity;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 seconds without asserting; each caller checks the outcome itself
        // after the loop.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void validFormAsksForTheMailboxAndStartsConfirmation() throws InterruptedException {
        // 12345 is short, so the first submit must fail locally.
        RegistrationActivity activity = openFilledForm("12345");
        // the typed first name picked the gender
        assertTrue(((RadioButton) activity.findViewById(R.id.gender_female)).isChecked());

        activity.findViewById(R.id.reg_submit).performClick();
        assertEquals(activity.getString(R.string.reg_err_password_small), ShadowToast.getTextOfLatestToast());
        // A password that fails the local check sends nothing to the server.
        assertTrue(requests.isEmpty());

        ((TextView) activity.findViewById(R.id.password)).setText("Kx7#mQ2vLp");
        activity.findViewById(R.id.reg_submit).performClick();
        Intent[] confirmed = new Intent[1];
        // The array lets the lambda keep the intent it found; getNextStartedActivity removes it
        // from Robolectric's queue, so calling it again after the loop would give null.
        idleUntil(() -> (confirmed[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent confirm = confirmed[0];
        assertEquals("ru.pelraro.auth.CONFIRM_REGISTRATION", confirm.getAction());
        assertEquals("confirmation_code_action", confirm.getStringExtra("confirmation_action"));
        AccountData account = (AccountData) confirm.getSerializableExtra("account_data");
        assertEquals("anna.lee@list.ru", account.getEmail());
        // The gender was picked from the typed first name, not set by the test.
        assertEquals(AccountData.Sex.WOMAN, account.getSex());
        // A single request, the mailbox check, whose body carries the email and the first name as
        // JSON.
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/api/v1/user/exists ")
                && requests.get(0).contains("email=anna.lee@list.ru") && requests.get(0).contains("\"first\":\"Anna\""));

        // the confirmed account goes back to the screen that asked for the registration
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "anna.lee@list.ru"));
        // A RESULT_OK result from confirmation finishes the registration screen and passes the
        // account name on unchanged.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("anna.lee@list.ru", shadowOf(activity).getResultIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        // and the login screen that opened it keeps the new account
        shadowOf(login).receiveResult(registration, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        // Given that result, the login screen finishes and stores the new account as the login.
        assertTrue(login.isFinishing());
        assertEquals("anna.lee@list.ru", LoginUtils.getLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void takenMailboxIsReportedAndNoConfirmationStarts() throws InterruptedException {
        // The server now reports the mailbox as taken.
        exists = true;
        RegistrationActivity activity = openFilledForm("Kx7#mQ2vLp");
        activity.findViewById(R.id.reg_submit).performClick();
        // The submit button is enabled again once the answer has been handled, so it marks the end
        // of the request.
        idleUntil(() -> activity.findViewById(R.id.reg_submit).isEnabled());

        assertEquals(activity.getString(R.string.reg_err_email_already_exists), ShadowToast.getTextOfLatestToast());
        // A taken mailbox starts no confirmation screen; the one lookup request is all that was
        // sent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, requests.size());
    }

    @Test
    public void emptyPasswordIsReportedAsTooShort() {
        // An empty password gets the same too-short message, and no request is made.
        RegistrationActivity activity = openFilledForm("");
        activity.findViewById(R.id.reg_submit).performClick();
        assertEquals(activity.getString(R.string.reg_err_password_small), ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
    }
}
