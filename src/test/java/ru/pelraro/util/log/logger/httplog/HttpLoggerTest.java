/*
 * Starts a JDK HttpServer on a free port and logs one message through HttpLogger. It checks that
 * the logger starts SendHttpLogService, and that the service posts the message to the logger's
 * URL. Robolectric only records the started intent, so the test builds the service and calls
 * onHandleIntent itself.
 */
package ru.pelraro.util.log.logger.httplog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HttpLoggerTest {

    @Test
    public void loggedMessageIsPostedToTheBaseUrlByTheService() throws Exception {
        List<String> bodies = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/log", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            bodies.add(exchange.getRequestMethod() + " " + out.toString("UTF-8"));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/log";
            Application app = RuntimeEnvironment.getApplication();

            new HttpLogger(url, app).log("widget updated");

            Intent started = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(SendHttpLogService.class.getName(), started.getComponent().getClassName());
            // Runs the service's work on the test thread, so the request is finished before the
            // server stops.
            Robolectric.buildIntentService(SendHttpLogService.class, started).get().onHandleIntent(started);
        } finally {
            server.stop(0);
        }

        // Checked after the server stops. The posted body carries a newline after the message.
        assertEquals(List.of("POST widget updated\n"), bodies);
    }
}
