/*
 * Runs HttpUtils.getContent against a local server that logs each request's method, URI, Cookie
 * header and body. The server chooses its status from the path: /busy gives 503, /missing gives
 * 404, and everything else gives 200. /login also sets a cookie. The tests cover sending a cookie
 * back until logout, POST when a body is passed, which failures are retried, and the cached answer
 * used when the server is gone. tearDown clears the cookies, so none carries into the next test.
 */
package ru.vellavio.mailnews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.util.Error;
import ru.vellavio.mailnews.managers.PrefManager;

public class HttpUtilsTest {

    private HttpServer server;
    private String base;
    /**
     * One entry per request received, in order; its size counts the attempts, retries included.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            seen.add(exchange.getRequestMethod() + " " + path + " cookie=" + exchange.getRequestHeaders().getFirst("Cookie")
                    + " body=" + body.toString(StandardCharsets.UTF_8));
            // Chained choice: a /busy prefix gives 503, /missing gives 404, and any other path
            // gives 200.
            int code = path.startsWith("/busy") ? 503 : path.startsWith("/missing") ? 404 : 200;
            if (path.startsWith("/login")) {
                exchange.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
            }
            // The body repeats the request URI, so each answer shows which request produced it.
            byte[] out = ("{\"result\":\"" + path + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cookies outlive a single call, as the first test shows, so they are cleared here.
        HttpUtils.clearAllCookies();
    }

    @Test
    public void answersTheBodyAndSendsBackCookiesUntilLogout() throws Exception {
        assertEquals("{\"result\":\"/login?a=1\"}", HttpUtils.getContent(base + "/login?a=1", null));
        // The last argument is appended to the URL as it is, so the server logs "/news&geo_id=7"
        // with no "?" added.
        HttpUtils.getContent(base + "/news", this, false, true, null, "&geo_id=7");
        // A non-null third argument turns the request into a POST with that text as its body.
        HttpUtils.getContent(base + "/post", null, "news_id=3&comment_text=hi");
        // After logout the stored sid is no longer sent, as the last log entry (cookie=null)
        // shows.
        PrefManager.INSTANCE.userLogout();
        HttpUtils.getContent(base + "/news", null);

        assertEquals(List.of("GET /login?a=1 cookie=null body=",
                "GET /news&geo_id=7 cookie=sid=42 body=",
                "POST /post cookie=sid=42 body=news_id=3&comment_text=hi",
                "GET /news cookie=null body="), seen);
    }

    @Test
    public void failuresComeAsTypedErrors() {
        // The 503 from /busy is requested twice before HTTP_CONNECT, which makes 2 log entries.
        // The 404 from /missing adds only one more.
        assertError(Error.Type.HTTP_CONNECT, base + "/busy");
        assertEquals("a 502-505 answer is tried once more", 2, seen.size());
        assertError(Error.Type.HTTP_LOAD, base + "/missing");
        assertEquals("a load error is not retried", 3, seen.size());
        String gone = base + "/gone";
        // With the server stopped, the refused connection is also reported as HTTP_CONNECT.
        server.stop(0);
        assertError(Error.Type.HTTP_CONNECT, gone);
    }

    @Test
    public void aCachedAnswerIsGivenWhenTheServerIsGone() throws Exception {
        String url = base + "/informer";
        // With true as the third argument the answer is kept. After the server stops, the same
        // call returns it, while false throws HTTP_CONNECT.
        String first = HttpUtils.getContent(url, null, true);
        server.stop(0);
        assertEquals(first, HttpUtils.getContent(url, null, true));
        try {
            HttpUtils.getContent(url, null, false);
            fail();
        } catch (Error e) {
            assertEquals(Error.Type.HTTP_CONNECT, e.getType());
        }
    }

    /**
     * Passes when getContent throws an Error of the given type. A returned non-null body fails,
     * with that body in the message.
     */
    private static void assertError(Error.Type type, String url) {
        String body = null;
        try {
            body = HttpUtils.getContent(url, null);
        } catch (Error e) {
            assertEquals(type, e.getType());
            return;
        }
        assertNull("expected " + type + " but got " + body, body);
    }
}
