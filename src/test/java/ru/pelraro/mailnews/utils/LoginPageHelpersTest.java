/*
 * Tests the login page's helpers: MD5 hex, MailAuthBlowfish encryption and in-place decryption,
 * and WebUtils' body and cookie reads. A local com.sun HttpServer is started before each test and
 * stopped after it, and base holds its URL for the WebUtils calls. The Blowfish tests encrypt to
 * hex, turn the hex back into bytes and decrypt them with the same key to get the input back.
 */
package ru.pelraro.mailnews.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ru.pelraro.webimage.WebUtils;

/** The older login page's token exchange helpers: the password hash, Blowfish both ways, the cookie read. */
public class LoginPageHelpersTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers any path under /cgi-bin/bfish with the same fixed body and its exact length.
        server.createContext("/cgi-bin/bfish", exchange -> {
            byte[] body = "0011&2233".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Sends two Set-Cookie headers and no body (length -1), so the reader has to pick the
        // named cookie out of several.
        server.createContext("/cgi-bin/auth", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "other=1; path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "Mpop=tok123; expires=Wed, 16 Dec 2026 10:00:00 GMT; path=/");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once, freeing the port for the next test's server.
        server.stop(0);
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.digest_hex("abc"));
    }

    @Test
    public void blowfishDecryptInPlaceUndoesEncrypt() {
        String hex = MailAuthBlowfish.encrypt("BlowBlow!", "user@example.org");
        // The 16-byte input fills two 8-byte Blowfish blocks, which come out as 32 hex characters.
        assertEquals(32, hex.length());
        byte[] data = MailAuthBlowfish.hexStringToBytesArray(hex);
        byte[] key = "BlowBlow!".getBytes(StandardCharsets.UTF_8);
        // decrypt writes the plaintext back into data and takes the key and the data with explicit
        // lengths.
        MailAuthBlowfish.decrypt(key, key.length, data, data.length);
        assertArrayEquals("user@example.org".getBytes(StandardCharsets.UTF_8), data);
    }

    @Test
    public void shortDataIsZeroPaddedToABlock() {
        // Two bytes of input still produce one whole 8-byte block; after decryption the six spare
        // bytes are zero.
        byte[] data = MailAuthBlowfish.hexStringToBytesArray(MailAuthBlowfish.encrypt("k3y", "ab"));
        assertEquals(8, data.length);
        MailAuthBlowfish.decrypt("k3y".getBytes(StandardCharsets.UTF_8), 3, data, data.length);
        assertArrayEquals(new byte[]{'a', 'b', 0, 0, 0, 0, 0, 0}, data);
    }

    @Test
    public void webUtilsReadsTheBodyAndTheNamedCookie() throws Exception {
        assertEquals("0011&2233", WebUtils.getUrlContent(base + "/cgi-bin/bfish?mp=android"));
        // The whole header value of the Mpop cookie comes back with its attributes, and the other
        // cookie is skipped.
        assertEquals("Mpop=tok123; expires=Wed, 16 Dec 2026 10:00:00 GMT; path=/",
                WebUtils.getUrlCookie(base + "/cgi-bin/auth", "Mpop"));
        // A response without that cookie gives an empty string rather than null.
        assertEquals("", WebUtils.getUrlCookie(base + "/cgi-bin/bfish", "Mpop"));
    }
}
