package ru.pelraro.webimage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the body of a GET request to a URL, through the default connection factory.
 */
public final class WebFetcher {

    private WebFetcher() {
    }

    /** The body as UTF-8 text; an HTTP status other than 2xx is an IOException. */
    public static String fetchString(String url) throws IOException {
        HttpURLConnection connection = ConnectionFactory.DEFAULT.openConnection(new URL(url));
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
