/*
 * Drives RegistrationCmd against a local com.sun HttpServer, whose port is written into the
 * registration host preference so the command's requests land in this JVM. Each request is logged
 * in requests as its path, a space and the URL-decoded body. The answers map gives the JSON
 * returned for a path; any unknown path gets a status 404 body inside an HTTP 200 response. One
 * test follows a successful signup into the token request, and the other a refused signup into
 * field errors.
 */
package ru.pelraro.registration.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;

@RunWith(RobolectricTestRunner.class)
public class RegistrationCmdTest {

    private HttpServer server;
    /**
     * Filled on the server thread; execute() returns only after the responses it waited for, so
     * the list is complete when the test reads it.
     */
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress() when
        // the preference is written.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                // Bodies are URL-decoded so that form fields such as login=ann.lee and the JSON
                // embedded in them can be matched literally.
                requests.add(path + " " + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            byte[] bytes = answers.getOrDefault(path, "{\"status\":404}").getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200; the outcome the command reacts to is the status field
            // inside the JSON body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // commit() writes synchronously, so a command built later in the same test already reads
        // the local host.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_registration", "localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private AccountData account() {
        // GregorianCalendar months are zero-based, so 4 is May.
        AccountData data = new AccountData("Ann", "Lee", new GregorianCalendar(1990, 4, 17), AccountData.Sex.WOMAN,
                "ann.lee", "example.com", "s3cret-Pass");
        data.setSmsPhone("79001234567");
        return data;
    }

    @Test
    public void signupIdIsSentOnToRequestTheCode() {
        // The signup answer's body reg-17 is the id that the test expects to reappear in the token
        // request.
        answers.put("/api/v1/user/signup", "{\"status\":200,\"body\":\"reg-17\"}");
        answers.put("/api/v1/tokens/send", "{\"status\":200,\"body\":{}}");
        Context app = RuntimeEnvironment.getApplication();
        AccountData account = account();

        Object result = new RegistrationCmd(app, account).execute();

        assertTrue(String.valueOf(result), result instanceof CommandStatus.OK);
        // The command stores the signup id in the account's recovery phone field, as this
        // assertion requires.
        assertEquals("reg-17", account.getRecoveryPhone());
        // Two requests: the signup, then the token send.
        assertEquals(2, requests.size());
        String signup = requests.get(0);
        // The trailing space comes from the path-plus-body log format, so this also proves the
        // path is exact.
        assertTrue(signup, signup.startsWith("/api/v1/user/signup "));
        assertTrue(signup, signup.contains("login=ann.lee") && signup.contains("domain=example.com")
                && signup.contains("\"phone\":\"79001234567\""));
        String token = requests.get(1);
        // The target is matched as user\/signup because the JSON in the body escapes the slash.
        assertTrue(token, token.startsWith("/api/v1/tokens/send ") && token.contains("\"id\":\"reg-17\"")
                && token.contains("\"target\":\"user\\/signup\"") && token.contains("\"address\":\"79001234567\""));
    }

    @Test
    public void refusedSignupGivesFieldErrorsInFormOrder() {
        // The 400 body is a JSON string holding another JSON object, which lists password, login
        // and name.first in that order.
        answers.put("/api/v1/user/signup", "{\"status\":400,\"body\":\"{\\\"password\\\":{\\\"error\\\":\\\"invalid_weak\\\"},"
                + "\\\"login\\\":{\\\"error\\\":\\\"exists\\\"},\\\"name.first\\\":{\\\"error\\\":\\\"required\\\"}}\"}");

        Object result = new RegistrationCmd(RuntimeEnvironment.getApplication(), account()).execute();

        assertEquals(CommandStatus.ERROR.class, result.getClass());
        @SuppressWarnings("unchecked")
        List<ErrorValue> errors = (List<ErrorValue>) ((CommandStatus.ERROR<?>) result).getData();
        // The server order is password, login, name.first; the expected result is name.first,
        // login, password, so the command reorders the errors.
        assertEquals(3, errors.size());
        assertEquals(ErrorStatus.REQUIRED, errors.get(0).getStatus());
        assertEquals("name.first", errors.get(0).getMessage());
        assertEquals(ErrorStatus.EXISTS, errors.get(1).getStatus());
        assertEquals(ErrorStatus.WEAK, errors.get(2).getStatus());
        // A refused signup must not be followed by a token request.
        assertEquals(1, requests.size());
    }
}
