/*
 * Runs DoregistrationActivity against a local HttpServer that serves both the doregistration host
 * and the captcha host. Captcha requests get the PNG plus an X-Captcha-Id header built from the
 * number of requests logged so far. Every other path gets signupAnswer. The screen loads in the
 * background, so await polls a condition while idling the main looper. One test submits a filled
 * form and expects RESULT_OK and a closed screen; the other answers 449 and expects an error, a
 * cleared code field and a new captcha.
 */
package ru.pelraro.registration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.pelraro.auth.DoregistrationParameter;
import ru.pelraro.resources.R;

@RunWith(RobolectricTestRunner.class)
public class DoregistrationActivityTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private HttpServer server;
    /**
     * A CopyOnWriteArrayList is used because the server thread appends while the test thread polls
     * and reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that a value a test sets is seen by the server thread; by default it is a plain
     * status 200 answer.
     */
    private volatile String signupAnswer = "{\"status\":200}";

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(path + " " + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            byte[] bytes;
            if (path.equals("/api/v1/captcha")) {
                // The count includes the current request, so the first captcha is cap-1, and a
                // reload after one signup is cap-3.
                exchange.getResponseHeaders().add("X-Captcha-Id", "cap-" + requests.size());
                bytes = PNG;
            } else {
                bytes = signupAnswer.getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String host = "localhost:" + server.getAddress().getPort();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_doreg", host)
                .putString("ru.pelraro.preference_host_doreg_captcha", host).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds, sleeping 10 ms and running queued main-looper tasks each
        // round, so background results posted to the UI get applied.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !condition.getAsBoolean();) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check makes a timeout fail here instead of letting the test go on.
        assertTrue(condition.getAsBoolean());
    }

    private ActivityController<DoregistrationActivity> open() {
        DoregistrationParameter parameter = DoregistrationParameter.builder().setExternal(true)
                .setRequestId("req-5").setCaptchaRequired(true).setName("Ann", null).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoregistrationActivity.class)
                .putExtra("DoregistrationParam", parameter);
        return Robolectric.buildActivity(DoregistrationActivity.class, intent).setup();
    }

    @Test
    public void formWithCaptchaIsSentAndAcceptedFormClosesScreen() throws InterruptedException {
        DoregistrationActivity activity = open().get();
        // the captcha the server was asked for is shown
        await(() -> ((ImageView) activity.findViewById(R.id.captcha_image)).getDrawable() != null);
        // The preset first name is already in the form.
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.first_name)).getText().toString());

        ((TextView) activity.findViewById(R.id.last_name)).setText("Lee");
        ((TextView) activity.findViewById(R.id.captcha_code)).setText("x7k2");
        ((CheckBox) activity.findViewById(R.id.agreement_checkbox)).setChecked(true);
        // Submits with last name, captcha code and agreement filled, which are the fields the
        // signup assertion below checks.
        activity.findViewById(R.id.done).performClick();

        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The last logged request is the signup, sent after the captcha fetch, so it must carry
        // cap-1 from the first captcha's header.
        String signup = requests.get(requests.size() - 1);
        assertTrue(signup, signup.startsWith("/api/v1/user/signup/external ") && signup.contains("firstname=Ann")
                && signup.contains("lastname=Lee") && signup.contains("captcha=x7k2")
                && signup.contains("request_id=req-5") && signup.contains("captcha_id=cap-1"));
    }

    @Test
    public void wrongCaptchaShowsErrorAndLoadsNewCaptcha() throws InterruptedException {
        // Status 449 is returned for every non-captcha path in this test, so the signup is
        // refused.
        signupAnswer = "{\"status\":449,\"body\":\"wrong\"}";
        DoregistrationActivity activity = open().get();
        await(() -> ((ImageView) activity.findViewById(R.id.captcha_image)).getDrawable() != null);
        ((TextView) activity.findViewById(R.id.last_name)).setText("Lee");
        ((TextView) activity.findViewById(R.id.captcha_code)).setText("bad");
        ((CheckBox) activity.findViewById(R.id.agreement_checkbox)).setChecked(true);
        activity.findViewById(R.id.done).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The code from the picture is wrong", ShadowToast.getTextOfLatestToast());
        // The typed code is cleared after the refusal.
        assertEquals("", ((TextView) activity.findViewById(R.id.captcha_code)).getText().toString());
        // Expected order: captcha, signup, then the reloaded captcha as the third request.
        await(() -> requests.size() == 3 && requests.get(2).startsWith("/api/v1/captcha"));
        // The same message also appears in the form's error list inside reg_erros.
        TextView shown = activity.findViewById(R.id.reg_erros).findViewById(R.id.err_item);
        assertEquals("The code from the picture is wrong", shown.getText().toString());
    }
}
