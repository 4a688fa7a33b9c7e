/*
 * Tests ImageDownloader against a local JDK HttpServer that serves one 8 by 6 PNG for any path,
 * and a 404 for paths starting with /missing. Results reach the listeners through the main looper,
 * so waitFor polls and idles the looper until enough have arrived. The tests cover decoding and
 * caching, a cancelled request that is still delivered with its flag set, a failed load delivered
 * as unsuccessful, and HttpRequest's body and length.
 */
package ru.pelraro.webimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Results in arrival order. Both the shared listener and the first test's own listener add
     * here.
     */
    private final List<ImageDownloader.LoadBitmap> delivered = new ArrayList<>();
    private final ImageDownloader.OnImageLoad listener = delivered::add;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encoded in memory, so the width and height after decoding can be checked against 8 and
        // 6.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] image = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            boolean missing = exchange.getRequestURI().getPath().startsWith("/missing");
            // Length -1 sends the 404 with no body. Otherwise the exact image length is declared.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : image.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (!missing) os.write(image);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitFor(int count) throws InterruptedException {
        // Polls every 20 ms for at most ten seconds, idling the main looper so posted deliveries
        // run. On timeout it returns quietly and leaves the size assertions to fail.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && delivered.size() < count;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void servedImageIsDecodedCachedAndDeliveredOnMainThread() throws Exception {
        ImageDownloader loader = new ImageDownloader(tmp.getRoot() + "/cache", tmp.getRoot() + "/ext");
        ImageDownloader.LoadBitmap lb = new ImageDownloader.LoadBitmap(base + "/a.png", lb1 -> {
            // Delivery must happen on the main looper's thread.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            delivered.add(lb1);
        });
        loader.loadImage(lb);
        waitFor(1);

        assertEquals(1, delivered.size());
        assertTrue(lb.success);
        assertEquals(8, lb.bitmap.getWidth());
        assertEquals(6, lb.bitmap.getHeight());
        // The downloaded file stays in the cache, where getCachedFile finds it by URL.
        assertTrue(loader.getCachedFile(base + "/a.png").isFile());
    }

    @Test
    public void cancelledRequestComesBackMarkedAndFailureIsReported() throws Exception {
        ImageDownloader loader = new ImageDownloader(tmp.getRoot() + "/cache", null);
        Object view = new Object();
        ImageDownloader.LoadBitmap cancelled = new ImageDownloader.LoadBitmap(base + "/b.png", listener);
        // This object is the key that cancelByUserParam matches on.
        cancelled.userParam = view;
        ImageDownloader.LoadBitmap missing = new ImageDownloader.LoadBitmap(base + "/missing.png", listener);
        loader.loadImage(cancelled);
        // Cancelled right after queuing. The request is still delivered, with canceled set.
        loader.cancelByUserParam(view);
        loader.loadImage(missing);
        waitFor(2);

        assertEquals(2, delivered.size());
        assertTrue(cancelled.canceled);
        assertTrue(delivered.contains(missing));
        // A 404 is reported as neither cancelled nor successful.
        assertTrue(!missing.canceled && !missing.success);
    }

    @Test
    public void anHttpRequestReadsTheServedBodyAndItsLength() throws Exception {
        HttpRequest request = new HttpRequest(new URL(base + "/a.png"), "GET");
        byte[] body = request.getContent().readAllBytes();
        assertTrue(body.length > 0);
        // The length reported by the request equals the number of body bytes read.
        assertEquals(body.length, request.getContentLength());
    }
}
