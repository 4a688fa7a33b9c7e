/*
 * Runs AuthPhoneToken against a local HTTP server that is started on a free port before each test
 * and stopped after it, with the oauth host preference pointed at that server. The server records
 * each request's method, URI and body into requests. It answers 200 with no body, adding whatever
 * Set-Cookie value the test put in cookie. The tests check that a session cookie in the answer
 * becomes an OK result carrying its value, and that an answer without that cookie becomes an ERROR
 * holding a post-execute exception.
 */
package ru.pelraro.auth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.auth.AuthStrategy;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;

@RunWith(RobolectricTestRunner.class)
public class AuthPhoneTokenTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private String cookie;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port; the real port is read back through getAddress
        // when the preference is written.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // While cookie is null the answer carries no Set-Cookie header at all.
            if (cookie != null) exchange.getResponseHeaders().add("Set-Cookie", cookie);
            // A length of -1 means the answer has no body, so only its headers reach the command.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the host value is stored before any test calls execute.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ru.pelraro.preference_host_oauth", "localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object authorize() {
        Context app = RuntimeEnvironment.getApplication();
        // execute runs the request on the test thread and returns its CommandStatus directly.
        return new AuthPhoneToken(app, new AuthStrategy.AuthHostProvider(app, null), "token-1", "secret").execute();
    }

    @Test
    public void sessionCookieOfTheAnswerIsTheResult() {
        cookie = "Mpop=1700000000:0a1b2c:ann@example.com:; Domain=localhost; Path=/";

        Object result = authorize();

        assertTrue(String.valueOf(result), result instanceof CommandStatus.OK);
        AuthorizeRequestCommand.Result data = (AuthorizeRequestCommand.Result) ((CommandStatus.OK<?>) result).getData();
        // The expected value is the cookie's value after "Mpop=" up to the first semicolon, so the
        // Domain and Path attributes are dropped.
        assertEquals("1700000000:0a1b2c:ann@example.com:", data.getMpopCookie());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /cgi-bin/auth?mp=android&mmp=mail&DeviceID="));
        // In the recorded line the body follows the URI after a space, so this pattern needs a
        // 32-hex-digit md5_signature as the last query parameter and a body of exactly simple=1.
        assertTrue(request, request.matches(".*&md5_signature=[0-9a-f]{32} simple=1"));
    }

    @Test
    public void answerWithoutSessionCookieIsAnError() {
        cookie = "Other=1; Path=/";

        Object result = authorize();

        // Comparing the exact class, not instanceof, also rules out a subclass of ERROR.
        assertEquals(CommandStatus.ERROR.class, result.getClass());
        assertTrue(((CommandStatus.ERROR<?>) result).getData() instanceof NetworkCommand.PostExecuteException);
    }
}
