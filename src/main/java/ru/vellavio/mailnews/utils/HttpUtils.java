/*
 * Runs HTTP requests over HttpURLConnection and returns the body as a string. The getContent
 * overloads settle the url, the body and its content type. load adds one retry and the per-url
 * cache fallback, request makes a single attempt, and read drains the body as UTF-8. Three static
 * maps are shared by all callers: the cookie jar, the open connection of each parent task, and the
 * cached bodies. The last two are guarded by locks on themselves.
 */
package ru.vellavio.mailnews.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import ru.pelraro.util.Error;

/**
 * Loads a URL and answers its body as a string; failures come as ru.pelraro.util.Error
 * (TIMEOUT, HTTP_CONNECT for an unreachable host or a 502-505 answer, HTTP_LOAD otherwise).
 * The caller passes its task as parent: clearData(parent) drops that task's open connection.
 * Cookies the server sets are kept and sent back until clearAllCookies().
 */
public final class HttpUtils {

    /**
     * Used as both the connect timeout and the read timeout, 20 seconds each.
     */
    private static final int TIMEOUT = 20 * 1000;
    /**
     * Both content types declare UTF-8, which matches how request encodes the body.
     */
    private static final String FORM = "application/x-www-form-urlencoded; charset=UTF-8";
    private static final String JSON = "application/json; charset=UTF-8";

    /**
     * With a null store, CookieManager keeps cookies in memory only, for the life of the process;
     * ACCEPT_ALL keeps cookies from any host.
     */
    private static final CookieManager COOKIES = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    /**
     * Keyed weakly by parent, so a task that is gone does not pin its entry; each parent has at
     * most one entry, its latest connection.
     */
    private static final Map<Object, HttpURLConnection> OPEN = new WeakHashMap<Object, HttpURLConnection>();
    /**
     * Keyed by the full url with params included; a good answer replaces the entry, and nothing
     * here removes it.
     */
    private static final Map<String, String> CACHE = new HashMap<String, String>();

    private HttpUtils() {
    }

    public static String getContent(String url, Object parent) throws Error {
        return getContent(url, parent, false, true, null, null);
    }

    /** cache: the last good answer for this url is given back when the server can't be reached. */
    public static String getContent(String url, Object parent, boolean cache) throws Error {
        return getContent(url, parent, cache, true, null, null);
    }

    /** POSTs a form body (key=value pairs joined by &). */
    public static String getContent(String url, Object parent, String post) throws Error {
        return getContent(url, parent, false, true, post, null);
    }

    /** POSTs a JSON body. */
    public static String getContent(String url, Object parent, JSONObject post) throws Error {
        // Calls load directly so the body goes as JSON rather than FORM, with no params, no cache
        // and one retry.
        return load(url, parent, false, true, post.toString(), JSON);
    }

    /**
     * params are appended to the url as given (e.g. "&geo_id=1"); retry makes one more attempt
     * after a failed connection; a non-null post is sent as a form body.
     */
    public static String getContent(String url, Object parent, boolean cache, boolean retry, String post, String params) throws Error {
        return load(params == null ? url : url + params, parent, cache, retry, post, FORM);
    }

    private static String load(String url, Object parent, boolean cache, boolean retry, String post, String type) throws Error {
        Error error;
        try {
            String body = request(url, parent, post, type);
            // Only a good answer is cached, so a failure never overwrites the stored body.
            if (cache) {
                synchronized (CACHE) {
                    CACHE.put(url, body);
                }
            }
            return body;
        } catch (Error e) {
            error = e;
        }
        // HTTP_LOAD is not retried, while TIMEOUT and HTTP_CONNECT get one more attempt. For
        // example, a timeout followed by a 404 ends with the 404's HTTP_LOAD, unless the cache
        // holds a body.
        if (retry && error.getType() != Error.Type.HTTP_LOAD) {
            try {
                // With retry false the recursion stops after this attempt; the inner call already
                // checks the cache before it throws.
                return load(url, parent, cache, false, post, type);
            } catch (Error e) {
                error = e;
            }
        }
        // A failure of either attempt falls back to the last cached body; the error reaches the
        // caller only when nothing is stored.
        if (cache) {
            synchronized (CACHE) {
                String body = CACHE.get(url);
                if (body != null) {
                    return body;
                }
            }
        }
        throw error;
    }

    private static String request(String url, Object parent, String post, String type) throws Error {
        HttpURLConnection connection = null;
        try {
            URI uri = new URI(url);
            // The connection is registered before anything is sent, so clearData can cut it off
            // during connect, upload or read.
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (parent != null) {
                synchronized (OPEN) {
                    OPEN.put(parent, connection);
                }
            }
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Adds the Cookie headers held for this uri; the empty map means there are no other
            // request headers to consider.
            for (Map.Entry<String, List<String>> header : COOKIES.get(uri, new HashMap<String, List<String>>()).entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            if (post != null) {
                // The bytes are taken first so the fixed length is the UTF-8 size, not the char
                // count; a Cyrillic letter takes two bytes.
                byte[] bytes = post.getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", type);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                out.write(bytes);
                out.close();
            }
            int code = connection.getResponseCode();
            // Runs after getResponseCode, when the response headers are available, and before the
            // status checks, so cookies from error answers are kept too.
            COOKIES.put(uri, connection.getHeaderFields());
            // Answers from 502 to 505 count as an unreachable host, so they get the retry and the
            // cache fallback.
            if (code >= 502 && code <= 505) {
                throw new Error(Error.Type.HTTP_CONNECT, null);
            }
            if (code < 200 || code >= 300) {
                throw new Error(Error.Type.HTTP_LOAD, null).setCode(code);
            }
            return read(connection.getInputStream());
        } catch (Error e) {
            // An Error built above passes out unchanged instead of being rewrapped by the catches
            // below.
            throw e;
        } catch (SocketTimeoutException e) {
            throw new Error(Error.Type.TIMEOUT, e);
        } catch (UnknownHostException | ConnectException e) {
            throw new Error(Error.Type.HTTP_CONNECT, e);
        } catch (Exception e) {
            throw new Error(Error.Type.HTTP_LOAD, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (parent != null) {
                synchronized (OPEN) {
                    // Removes the entry only if it still holds this attempt's connection; a later
                    // request from the same parent may have replaced it.
                    if (OPEN.get(parent) == connection) {
                        OPEN.remove(parent);
                    }
                }
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded once at the end, so a multibyte character split across two reads stays
            // whole.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Drops the connection the parent task has open, so its load ends now. */
    public static void clearData(Object parent) {
        HttpURLConnection connection;
        synchronized (OPEN) {
            // Removed under the lock but disconnected outside it, so the disconnect does not hold
            // the lock.
            connection = OPEN.remove(parent);
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static void clearAllCookies() {
        COOKIES.getCookieStore().removeAll();
    }
}
