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
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import auth.registration.resources.R;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;

/** The registration's confirmation screen sends the typed code, signs in with the session it gets and returns it. */
@RunWith(RobolectricTestRunner.class)
public class MailRuConfirmationActivityTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private String host;
    private volatile String confirmAnswer;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(path + " " + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            String answer = confirmAnswer != null ? confirmAnswer : "{\"status\":200,\"body\":\"http://" + host + "/cookie?token=t1\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            if (path.equals("/cookie")) {
                exchange.getResponseHeaders().add("Set-Cookie", "Mpop=sess42; path=/");
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        host = "localhost:" + server.getAddress().getPort();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_registration", host).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MailRuConfirmationActivity confirmCode(String code) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AccountData account = new AccountData("Anna", "Lee", new GregorianCalendar(1990, 4, 17), AccountData.Sex.WOMAN,
                "anna.lee", "list.ru", "Kx7#mQ2vLp");
        account.setRecoveryPhone("reg-17");
        // what the registration form sends
        Intent intent = new Intent(app.getString(R.string.action_confirm_registration)).setPackage(app.getPackageName())
                .putExtra("confirmation_action", "confirmation_code_action").putExtra("account_data", account);
        assertEquals(MailRuConfirmationActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MailRuConfirmationActivity activity = Robolectric.buildActivity(MailRuConfirmationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) activity.findViewById(R.id.reg_code)).setText(code);
        activity.findViewById(R.id.reg_confirm).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void typedCodeConfirmsTheSignupAndReturnsTheSession() throws InterruptedException {
        MailRuConfirmationActivity activity = confirmCode("4711");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("sess42", result.getStringExtra(AccountManager.KEY_AUTHTOKEN));
        assertEquals("anna.lee@list.ru", result.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("registration_flag", false));
        String confirm = requests.get(0);
        assertTrue(confirm, confirm.startsWith("/api/v1/user/signup/confirm ") && confirm.contains("email=anna.lee@list.ru")
                && confirm.contains("\"value\":\"4711\"") && confirm.contains("\"id\":\"reg-17\""));
        assertTrue(requests.get(1), requests.get(1).startsWith("/cookie "));
    }

    @Test
    public void refusedCodeGoesBackToTheFormWithItsErrors() throws InterruptedException {
        confirmAnswer = "{\"status\":400,\"body\":\"{\\\"reg_token\\\":{\\\"error\\\":\\\"invalid\\\"}}\"}";
        MailRuConfirmationActivity activity = confirmCode("0000");

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("confirmation_code_action", result.getStringExtra("confirmation_action"));
        List<?> errors = (List<?>) result.getSerializableExtra("errors_list");
        assertEquals(ErrorStatus.INVALID, ((ErrorValue) errors.get(0)).getStatus());
        assertEquals(1, requests.size());
    }
}
