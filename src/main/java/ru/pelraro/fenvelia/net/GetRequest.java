/*
 * Runs one HTTP GET through a Firebase Performance-instrumented connection and returns the status
 * code with the whole body as text; subclasses only supply the url.
 */
package ru.pelraro.fenvelia.net;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET of one url; the body is read as UTF-8 text when the server sends one.
 */
abstract class GetRequest {
    private final String url;

    GetRequest(String url) {
        this.url = url;
    }

    public Response execute() throws IOException {
        // A malformed url throws MalformedURLException, an IOException, before any connection
        // exists.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        try {
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(30_000);
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which may be null; then
            // the body stays empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                in.close();
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new Response(status, body.toString("UTF-8"));
        } finally {
            // Runs even when reading throws, and the IOException still reaches the caller.
            connection.disconnect();
        }
    }
}
