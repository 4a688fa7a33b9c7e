/*
 * Checks GoogleGetEmailRequest by pointing the google_apis host preference at a local server. That
 * server records each request's method, path and Authorization header and always answers with a
 * fixed JSON holding an id and an email. The test asserts that the OK result carries that email,
 * and that exactly one GET went to the userinfo path with the access token as a Bearer header.
 */
package ru.pelraro.auth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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

import ru.pelraro.mailbox.cmd.server.CommandStatus;

@RunWith(RobolectricTestRunner.class)
public class GoogleGetEmailRequestTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path is recorded, not the query, so query parameters the request may add
            // don't change the expected list.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] bytes = "{\"id\":\"1\",\"email\":\"ann@gmail.com\"}".getBytes(StandardCharsets.UTF_8);
            // Passing the exact length sends a fixed-length body, and closing the stream ends the
            // exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_google_apis", "localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void accessTokenGivesTheAccountsAddress() {
        Context app = RuntimeEnvironment.getApplication();

        Object result = new GoogleGetEmailRequest(app, "at-1").execute();

        assertTrue(String.valueOf(result), result instanceof CommandStatus.OK);
        assertEquals("ann@gmail.com", ((GetEmailRequest.Result) ((CommandStatus.OK<?>) result).getData()).getEmail());
        // Comparing whole lists also proves that the request was made exactly once.
        assertEquals(List.of("GET /oauth2/v1/userinfo Bearer at-1"), requests);
    }
}
