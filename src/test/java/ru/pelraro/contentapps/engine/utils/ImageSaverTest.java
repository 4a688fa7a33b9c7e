/*
 * Downloads a fixed byte array from a local JDK HTTP server through
 * ImageSaver.saveImageToDownloads. It then checks the file in the public Downloads folder and the
 * toast text. setUp starts the server on a free port, builds the photo URL and sets up a plain
 * activity. Each test fakes the free space with ShadowStatFs before saving. The save helper resets
 * the toasts, starts the save and pumps the main looper until a toast shows up or ten seconds
 * pass, because the outcome is only reported through a toast.
 */
package ru.pelraro.contentapps.engine.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** "Save photo": the gallery image is downloaded into Downloads under its title, then a toast tells how it went. */
@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    /**
     * These are the bytes the server sends back, and a saved file must equal them byte for byte.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    private HttpServer server;
    private String url;
    private File downloads;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/photos/cat.png", exchange -> {
            // The exact length is announced, so the client receives a fixed-length body of seven
            // bytes.
            exchange.sendResponseHeaders(200, PHOTO.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PHOTO);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/photos/cat.png";
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The folder has to exist before stats are registered for it and before the saver writes
        // into it.
        downloads.mkdirs();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of zero stops the server at once, so no handler outlives the test.
        server.stop(0);
    }

    @Test
    public void photoIsSavedUnderItsTitleAndNeverOverwritten() throws Exception {
        // ShadowStatFs counts blocks of 4096 bytes, so 1000 available blocks come to 4,096,000
        // bytes, above the one-megabyte limit.
        ShadowStatFs.registerStats(downloads, 1000, 1000, 1000);

        // The expected name shows ':' and '/' each replaced by '_', with ".png" added after the
        // title.
        assertEquals("Photo saved", save("Cat: a/b"));
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(downloads, "Cat_ a_b.png").toPath()));

        // Saving the same title again keeps the first file and adds "(1)" before the extension.
        assertEquals("Photo saved", save("Cat: a/b"));
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(downloads, "Cat_ a_b(1).png").toPath()));
    }

    @Test
    public void lessThanOneMegabyteFreeSavesNothing() throws Exception {
        // 100 blocks of 4096 bytes come to 409,600 bytes, under one megabyte, so the saver
        // refuses.
        ShadowStatFs.registerStats(downloads, 100, 100, 100);

        assertEquals("Not enough space to save the photo", save("Dog"));
        assertFalse(new File(downloads, "Dog.png").exists());
    }

    private String save(String title) throws InterruptedException {
        ShadowToast.reset();
        ImageSaver.saveImageToDownloads(url, activity, title);
        // The loop sleeps 20 ms per round and idles the main looper, so a toast posted from
        // another thread gets shown; it stops at the first toast or after ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && ShadowToast.getLatestToast() == null;) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // This is null when no toast appeared in time, and the calling assert then fails.
        return ShadowToast.getTextOfLatestToast();
    }
}
