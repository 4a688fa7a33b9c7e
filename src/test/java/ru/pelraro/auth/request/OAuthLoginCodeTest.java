package ru.pelraro.auth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.RequestListener;

@RunWith(RobolectricTestRunner.class)
public class OAuthLoginCodeTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private String answer;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(exchange.getRequestHeaders().getFirst("Authorization") + " "
                        + URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            // answer must be set before exchange is called; if it were null the handler would
            // throw before sending any answer.
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object exchange(String code) {
        Context app = RuntimeEnvironment.getApplication();
        // The first value, id, is the one the test later expects as client_id in the form.
        OAuthConfig client = new OAuthConfig("id", "sec", "app://redirect", "mail");
        return new OAuthLoginCode(app, new TokenEndpoint(server.getAddress().getPort()), client, code).execute();
    }

    @Test
    public void codeIsExchangedForTheTokenPair() {
        answer = "{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\",\"expires_in\":3600}";

        Object result = exchange("grant-7");

        assertTrue(String.valueOf(result), result instanceof CommandStatus.OK);
        OAuthLoginBase.Result tokens = (OAuthLoginBase.Result) ((CommandStatus.OK<?>) result).getData();
        assertEquals("at-1", tokens.getAccessToken());
        assertEquals("rt-1", tokens.getRefreshToken());
        String request = requests.get(0);
        // The trailing space is the separator between header and body in the recorded line, so
        // this checks the exact header value.
        assertTrue(request, request.startsWith("Basic aWQ6c2Vj "));
        assertTrue(request, request.contains("code=grant-7"));
        assertTrue(request, request.contains("grant_type=authorization_code"));
        assertTrue(request, request.contains("client_id=id"));
    }

    @Test
    public void answerWithoutAccessTokenIsAnError() {
        answer = "{\"error\":\"invalid_grant\"}";

        // An exact class comparison, as in the success test, excludes subclasses of ERROR.
        assertTrue(exchange("old").getClass() == CommandStatus.ERROR.class);
    }

    /**
     * Minimal RequestListener that gives OAuthLoginCode a fixed local endpoint. Its user agent is
     * null and its parameter and sign hooks do nothing, so the request reaches the server with
     * nothing added.
     */
    private static class TokenEndpoint implements RequestListener {
        private final int port;

        TokenEndpoint(int port) {
            this.port = port;
        }

        @Override
        public String getUserAgent() {
            return null;
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            // encodedAuthority takes host:port as given, and appendPath adds the /token path the
            // server accepts under its root context.
            return new Uri.Builder().scheme("http").encodedAuthority("localhost:" + port).appendPath("token");
        }

        @Override
        public void getPlatformSpecificParams(Uri.Builder urlBuilder) {
        }

        @Override
        public void sign(Uri.Builder builder, SignParams signParams) {
        }
    }
}
