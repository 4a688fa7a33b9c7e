/*
 * Drives the city picker against a local HTTP server that stands in for the geo API. The server
 * counts requests and returns two cities on page 1 and an empty page 2. A flag makes it answer 500
 * instead. Each test builds the activity, then waits on the RecyclerView by idling the main
 * looper, because responses arrive from the server thread. Rows are tapped with synthetic touch
 * events, and the checks cover the result intent, paging, the error row's retry and a fresh search
 * when a query is submitted.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class CitySelectorActivityTest {

    /**
     * Filled from the server's handler thread and read by the test thread, so a copy-on-write list
     * lets both use it without locking.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test flips it while the server thread reads it for each request.
     */
    private volatile boolean fails;
    private HttpServer server;

    @Before
    public void startApi() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back to build the api_url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news/v1/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // In failure mode every request under the context gets a bare 500 with no body, and is
            // still counted.
            if (fails) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            // page 1 holds two cities, page 2 none
            String body = exchange.getRequestURI().getQuery().contains("page=1")
                    ? "{\"result\":[{\"id\":7,\"city_name\":\"Тверь\",\"region_name\":\"Тверская обл.\",\"country_name\":\"Россия\"},"
                    + "{\"id\":8,\"city_name\":\"Тула\",\"region_name\":\"Тульская обл.\",\"country_name\":\"Россия\"}],"
                    + "\"perpage\":2,\"page\":1,\"pages_total\":2,\"items_total\":2}"
                    : "{\"result\":[],\"perpage\":2,\"page\":2,\"pages_total\":2,\"items_total\":2}";
            // The length is taken in UTF-8 bytes, not characters, because the Cyrillic names take
            // two bytes each.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Points the app's API base at this server, and it is written with commit so it is on disk
        // before the activity starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE)
                .edit().putString("api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/news/v1/").commit();
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), until the adapter holds the given
     * number of items and as many children are attached. It then lays the list out at 480 by 800
     * so row bounds are real for hit testing. The loop ends quietly on timeout, and the asserts
     * that follow report the failure.
     */
    private static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() < rows || list.getChildCount() < rows); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * A down and an up at the same point, 50 ms apart, which the list reads as a single tap on
     * whatever row lies under it.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheServersCitiesAndReturnsTheTappedOne() throws Exception {
        CitySelectorActivity picker = Robolectric.buildActivity(CitySelectorActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.linear_list);
        awaitRows(list, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Тверь, Тверская обл.", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Тула, Тульская обл.", ((TextView) list.getChildAt(1)).getText().toString());
        // The first request must be the unfiltered first page. The message is the URL itself, so a
        // failure shows what was actually asked.
        assertTrue(requests.get(0), requests.get(0).endsWith("/getGeoObjects?page=1"));

        // the last row shown asks for the page after the two cities; it is empty, so no more are asked
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && requests.size() < 2;) {
            // Waits on the real clock, up to 10 seconds, because the second page is fetched on the
            // server thread, not on the looper.
            Thread.sleep(50);
        }
        // Lets the empty page's result reach the adapter before the row count is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps only the query part of each URL, so the check is exactly two requests, page 1 then
        // page 2, with no third.
        assertEquals("[page=1, page=2]", requests.stream().map(r -> r.substring(r.indexOf('?') + 1)).collect(java.util.stream.Collectors.toList()).toString());
        assertEquals(2, list.getAdapter().getItemCount());

        View second = list.getChildAt(1);
        // Five pixels inside the second row's top-left corner, in list coordinates, lands on Тула
        // rather than on a row edge.
        tap(list, second.getLeft() + 5, second.getTop() + 5);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The extras carry the tapped city's id, name and region from the page-1 JSON. The -1
        // default makes a missing id fail the check.
        assertEquals(8L, result.getLongExtra("ru.pelraro.mailnews.CITY_ID", -1));
        assertEquals("Тула", result.getStringExtra("ru.pelraro.mailnews.CITY_NAME"));
        assertEquals("Тульская обл.", result.getStringExtra("ru.pelraro.mailnews.REGION_NAME"));
    }

    @Test
    public void aFailedSearchShowsAnErrorRowThatRetriesOnATap() throws Exception {
        // Set before the activity starts, so its very first page request gets a 500.
        fails = true;
        CitySelectorActivity picker = Robolectric.buildActivity(CitySelectorActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.linear_list);
        // On failure the adapter shows a single error row in place of cities.
        awaitRows(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Cleared before the tap, so the retry the tap triggers succeeds.
        fails = false;
        View errorRow = list.getChildAt(0);
        tap(list, errorRow.getLeft() + 5, errorRow.getTop() + 5);
        awaitRows(list, 2);
        // The retry asks for page 1 again rather than moving on, so the second request matches the
        // first.
        assertTrue(requests.toString(), requests.get(1).endsWith("/getGeoObjects?page=1"));
        assertEquals("Тверь, Тверская обл.", ((TextView) list.getChildAt(0)).getText().toString());
        assertTrue(!picker.isFinishing());

        // a submitted query searches anew from page 1
        ((androidx.appcompat.widget.SearchView) picker.findViewById(R.id.search)).setQuery("Тв", true);
        // Polls up to 10 seconds for a request that carries a query parameter, sent when the
        // search view's query is submitted.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && requests.stream().noneMatch(r -> r.contains("query="));) {
            Thread.sleep(50);
        }
        // The query Тв goes out as percent-encoded UTF-8 after page=1, which shows paging starts
        // over for a new search.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.endsWith("/getGeoObjects?page=1&query=%D0%A2%D0%B2")));
    }
}
