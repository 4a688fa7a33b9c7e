/*
 * Checks that ImageCacheFactory.loadImage downloads a picture into a BgImgContainer and keeps it
 * in the disk cache, and that the images and network switches decide whether a request is made at
 * all. setUp starts a local HTTP server that answers every path with the same small PNG and counts
 * the hits. It then starts the loader with a temporary cache folder and settings that read this
 * test's mutable online and imagesOn fields. Each test checks the return value, the view and the
 * request count.
 */
package ru.vellavio.mailnews.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import ru.pelraro.mailnews.widgets.BgImgContainer;

/** The legacy image pipeline: a BgImgContainer filled by url through the loader and its disk cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheFactoryTest {

    /**
     * A new folder for each test, so every test's disk cache starts out empty.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Compared after each load to tell a network fetch from a cache hit; atomic because the
     * server's handler runs on the server's own thread.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Both flags are read through the settings callbacks at call time, so a test can flip them
     * between loads.
     */
    private boolean online = true;
    private boolean imagesOn = true;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x6 RGB image; the first test checks the width of 8 on the decoded bitmap.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] image = png.toByteArray();
        // Port 0 lets the system pick a free port, and base is then built from the port it
        // actually got.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(image);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        new NewsBlocImgLoader().init(context, tmp.getRoot() + "/", new NewsBlocImgLoader.ImagesSettings() {
            @Override
            public boolean isNetworkAvaliable() {
                return online;
            }

            @Override
            public boolean isImagesEnabled() {
                return imagesOn;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitLoaded(BgImgContainer view) throws InterruptedException {
        // Polls for up to 10 seconds: the sleep gives the download threads time, and idling the
        // paused main looper runs the posted tasks that deliver the bitmap to the view. On timeout
        // it returns without failing, so the caller's assertions decide the result.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !view.isLoaded();) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void imageIsLoadedIntoTheContainerAndCached() throws Exception {
        BgImgContainer view = new BgImgContainer(context);
        String url = base + "/photo.png";
        // true means a load was started for this url.
        assertTrue(ImageCacheFactory.loadImage(url, view, NewsBlocImgLoader.SIZE_LIST_SMALL));
        waitLoaded(view);

        assertTrue(view.isLoaded());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(url, view.getImageUrl());
        assertEquals(8, ((BitmapDrawable) view.getImageView().getDrawable()).getBitmap().getWidth());
        assertTrue(ImageCacheFactory.cache.isCached(url));
    }

    @Test
    public void imagesOffHideTheViewAndOfflineOnlyTheCacheIsShown() throws Exception {
        String url = base + "/a.png";
        imagesOn = false;
        BgImgContainer hidden = new BgImgContainer(context);
        // With images off and false as the last argument, the view is hidden and no request is
        // sent.
        assertFalse(ImageCacheFactory.loadImage(url, hidden, false));
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, requests.get());

        online = false;
        BgImgContainer offline = new BgImgContainer(context);
        // Offline, with true as the last argument but no cached copy yet, nothing is loaded and no
        // request goes out.
        assertFalse(ImageCacheFactory.loadImage(url, offline, true));
        assertEquals(0, requests.get());

        online = true;
        BgImgContainer forced = new BgImgContainer(context);
        // With the network back, true as the last argument loads the image even though images are
        // still off.
        assertTrue(ImageCacheFactory.loadImage(url, forced, true));
        waitLoaded(forced);
        assertEquals(1, requests.get());

        online = false;
        BgImgContainer fromCache = new BgImgContainer(context);
        // Offline again, but the url is now cached, so the load succeeds and the request count
        // stays at 1.
        assertTrue(ImageCacheFactory.loadImage(url, fromCache, true));
        waitLoaded(fromCache);
        assertTrue(fromCache.isLoaded());
        assertEquals(1, requests.get());
    }
}
