package ru.pelraro.webimage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Plain GETs for the older login page: the body as text, or the Set-Cookie header that carries a named cookie. */
public final class WebUtils {
    private static final int TIMEOUT_MS = 15000;

    private WebUtils() {
    }

    public static String getUrlContent(String url) throws IOException {
        HttpURLConnection c = open(url);
        try {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } finally {
            c.disconnect();
        }
    }

    /** The Set-Cookie header whose value starts with {@code name=}, or "" when the answer sets no such cookie. */
    public static String getUrlCookie(String url, String name) throws IOException {
        HttpURLConnection c = open(url);
        c.setInstanceFollowRedirects(false);
        try {
            c.getResponseCode();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                if (h.getKey() == null || !"set-cookie".equalsIgnoreCase(h.getKey())) {
                    continue;
                }
                for (String v : h.getValue()) {
                    if (v.startsWith(name + "=")) {
                        return v;
                    }
                }
            }
            return "";
        } finally {
            c.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(TIMEOUT_MS);
        c.setReadTimeout(TIMEOUT_MS);
        return c;
    }
}
