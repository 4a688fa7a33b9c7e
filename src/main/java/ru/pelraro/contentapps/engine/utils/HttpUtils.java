/*
 * Sends the app's HTTP requests and turns their failures into Error values. loadContentKey,
 * loadContentMap and a first pass the address through addQueryParams, which adds the first,
 * current, uid, geo_id and device params. fetchContent then sends it with HttpClient2, adds
 * If-None-Match from ETagManager, stores any X-ETag reply, and retries once on failures that are
 * not Error. handleError maps failures to an Error type, logs it and rethrows. downloadFile
 * instead uses the shared ThreadSafeHttpClient and writes the body to a file; both paths judge
 * status codes through checkStatusCode.
 */
package ru.pelraro.contentapps.engine.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import ru.pelraro.contentapps.engine.MailAppBase;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.ETagManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.ThreadSafeHttpClient;
import ru.pelraro.util.AuthStore;
import ru.pelraro.util.Error;
import ru.pelraro.webimage.HttpClient2;
import ru.pelraro.webimage.PostBody;

/**
 * Static HTTP helpers. Failures reach callers as ru.pelraro.util.Error, thrown unchecked through
 * sneakyRethrow, so the signatures declare no checked exceptions.
 */
public final class HttpUtils {

    public static boolean useCache = false;

    private static void logResult(final Error.Type n, final String url) {
        Log.i("HTTPUtils", "url: " + url + "\n result: " + n.name());
    }

    /**
     * Always throws: maps the failure to an Error, logs its type with the url, and rethrows it.
     * ConnectTimeoutException becomes TIMEOUT, and UnknownHostException or
     * HttpHostConnectException becomes HTTP_CONNECT. An Error keeps its type, any other Exception
     * becomes HTTP_LOAD with itself as cause, and a non-Exception throwable becomes HTTP_LOAD with
     * no cause.
     */
    private static void handleError(Throwable t, final String url) {
        try {
            new Error(Error.Type.SUCCESS, null);
            if (t instanceof ConnectTimeoutException) {
                t = new Error(Error.Type.TIMEOUT, (Exception) t);
            } else if (t instanceof UnknownHostException || t instanceof HttpHostConnectException) {
                t = new Error(Error.Type.HTTP_CONNECT, (Exception) t);
            } else if (t instanceof Error) {
                t = (Error) t;
            } else if (t instanceof Exception) {
                t = new Error(Error.Type.HTTP_LOAD, (Exception) t);
            } else {
                t = new Error(Error.Type.HTTP_LOAD, null);
            }
            logResult(((Error) t).getType(), url);
            throw (Error) t;
        } catch (final Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Adds the first, current, uid and geo_id params when the url lacks them, and always adds
     * device. For example, "path&a=1" becomes "path?a=1&..." and "path" becomes "path?first=...".
     * Added params follow HashMap order, and values are appended percent-encoded.
     */
    public static String addQueryParams(final String _url) {
        boolean append = false;
        String url = _url;
        String query = "";
        final HashMap<String, String> params = new HashMap<>();
        // With a '?', everything after it is the query and the address is kept as given.
        if (_url.indexOf('?') >= 0) {
            query = _url.substring(_url.indexOf('?') + 1);
        } else if (_url.indexOf('&') >= 0) {
            int symbolsBeforeAmpersand = _url.indexOf('&');
            url = url.substring(0, symbolsBeforeAmpersand) + "?" + url.substring(symbolsBeforeAmpersand + 1);
            // The query is read from the rewritten address, starting just past the new '?', which
            // sits where the first '&' was.
            query = url.substring(symbolsBeforeAmpersand + 1);
        } else {
            url = url + "?";
        }
        if (!TextUtils.isEmpty(query)) {
            String[] nameValue = null;
            // A pair without '=' gets an empty value. Splitting with -1 keeps a trailing empty
            // value, so "a=" gives ("a", ""), and "a=b=c" keeps only "b". Later duplicates replace
            // earlier ones, which matters only for the containsKey checks below; the original
            // pairs stay in the address unchanged.
            String[] queries = query.split("&");
            for (int i = 0; i < queries.length; i++) {
                if (queries[i].contains("=")) {
                    nameValue = queries[i].split("=", -1);
                } else {
                    nameValue = new String[] {queries[i], ""};
                }
                params.put(nameValue[0], nameValue[1]);
            }
        }
        // append decides whether the first added param needs a leading '&': "path?a=1" gets one,
        // while "path?" and "path" do not.
        if (params.size() > 0) {
            append = true;
        }
        final HashMap<String, String> kstreamParams = new HashMap<>();
        if (!params.containsKey("first")) {
            kstreamParams.put("first", MainBase.pendingTitle);
        }
        if (!params.containsKey("current")) {
            kstreamParams.put("current", MainBase.searchQuery);
        }
        if (!params.containsKey("uid")) {
            // uid is left out entirely when SettingsManager gives a null or empty one.
            final String uid = SettingsManager.getInstance().getUid();
            if (!TextUtils.isEmpty(uid)) {
                kstreamParams.put("uid", uid);
            }
        }

        if (!params.containsKey("geo_id")) {
            kstreamParams.put("geo_id", String.valueOf(SettingsManager.getInstance().getCityId()));
        }
        if (params.containsKey("device")) {
            params.remove("device");
        }
        // device is added whatever the caller passed, and its value comes from the app's string
        // resource.
        kstreamParams.put("device", MailAppBase.getInstance().getString(ResourceIds.device));


        for (Map.Entry<String, String> kstreamParam : kstreamParams.entrySet()) {
            if (append) {
                url = url + "&";
            }
            append = true;
            url = url + kstreamParam.getKey() + "=" + Uri.encode(kstreamParam.getValue());
        }
        return url;
    }

    /**
     * Empties the cookie store of the shared client, which must be a DefaultHttpClient or the cast
     * fails.
     */
    public static void clearCookies() {
        final DefaultHttpClient client = (DefaultHttpClient) ThreadSafeHttpClient.INSTANCE.getHttpClient();
        client.getCookieStore().clear();
    }

    /**
     * Deletes any old file, creates its parent folders (so filename must include one), saves the
     * response body there and returns url. Failures are rethrown as they are, not mapped by
     * handleError.
     */
    public static String downloadFile(final String url, final String filename, final HttpUtils$Method method) {
        final File f = new File(filename);
        f.delete();
        f.getParentFile().mkdirs();
        BufferedOutputStream os = null;
        byte[] data = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(f));
            final HttpGet get = new HttpGet(url);
            final HttpPost post = new HttpPost(url);
            final HttpClient client = ThreadSafeHttpClient.INSTANCE.getHttpClient();
            final HttpParams httpParams = client.getParams();
            // These 20-second timeouts are set on the shared client's own params, so they stay in
            // force for its later requests too.
            HttpConnectionParams.setConnectionTimeout(httpParams, 20 * 1000 /*TIMEOUT*/);
            HttpConnectionParams.setSoTimeout(httpParams, 20 * 1000 /*TIMEOUT*/);
            if (AuthStore.getInstance(MailAppBase.getInstance()).hasCookie()) {
                post.addHeader("cookie", AuthStore.getInstance(MailAppBase.getInstance()).cookie);
            }
            HttpResponse response;
            if (method == HttpUtils$Method.GET) {
                response = client.execute(get);
            } else {
                response = client.execute(post);
            }
            // The whole body is read into memory before the status check and is written only if
            // the check passes; a failed status leaves the file created but empty.
            data = EntityUtils.toByteArray(response.getEntity());
            checkStatusCode(response.getStatusLine().getStatusCode());
            os.write(data);
            os.flush();
            os.close();
            return url;
        } catch (final Throwable t) {
            if (os != null) {
                try {
                    os.close();
                } catch (final IOException ignored) {
                }
            }
            throw sneakyRethrow(t);
        }
    }

    /**
     * Requests without a body, sends If-None-Match when a tag is stored, puts any X-ETag reply
     * into etag, and returns the body; a 304 reaches the caller as Error ETAG.
     */
    public static String loadContentKey(final String _url, final ValueHolder<Long> etag) {
        final Map<String, String> result = loadContent(_url, etag);
        return result.get("content_key");
    }

    private static Map<String, String> loadContent(final String _url, final ValueHolder<Long> etag) {
        final String url = addQueryParams(_url);
        Map<String, String> result = null;
        try {
            result = fetchContent(url, null, true, etag);
            logResult(Error.Type.SUCCESS, url);
        } catch (final Throwable t) {
            // handleError always throws, so a null result is never returned.
            handleError(t, url);
        }
        return result;
    }

    public static String loadContentKey(final String _url, final PostBody postbody, final boolean etag) throws Error {
        Map<String, String> result = loadContentMap(_url, postbody, etag);
        return result.get("content_key");
    }


    /**
     * The etag flag adds If-None-Match only when postbody is null; the map also holds the final
     * address under etag_key.
     */
    public static Map<String, String> loadContentMap(final String _url, final PostBody postbody, final boolean etag) {
        final String url = addQueryParams(_url);
        Map<String, String> result = null;

        try {
            result = fetchContent(url, postbody, etag, null);
            logResult(Error.Type.SUCCESS, url);
        } catch (final Throwable t) {
            handleError(t, url);
        }
        return result;
    }

    /**
     * For example, 204 passes, 503 gives HTTP_CONNECT, 304 gives ETAG, and 404 or 500 give
     * HTTP_LOAD.
     */
    private static void checkStatusCode(final int code) throws Error {
        if (code >= 200 && code < 300) {
            return;
        }
        if (code >= 502 && code <= 505) {
            throw new Error(Error.Type.HTTP_CONNECT, null);
        }
        if (code == 304) {
            throw new Error(Error.Type.ETAG, null);
        }
        throw new Error(Error.Type.HTTP_LOAD, null);
    }


    /**
     * Long.decode also accepts hex and octal forms, e.g. "0x1F" is 31 and "017" is 15; a
     * non-numeric header throws NumberFormatException. The key is the address with its added
     * params, the same key fetchContent looks up.
     */
    private static void storeETag(final HttpClient2 client, final String url) {
        final String etagString = client.getResponseHeader("X-ETag");
        if (etagString != null) {
            ETagManager.getInstance().put(url, Long.decode(etagString));
        }
    }

    /**
     * Returns a map holding the address under etag_key and the body under content_key. An Error,
     * such as a bad status from checkStatusCode, is rethrown without a retry; any other failure
     * leads to one retryRequest, whose own failure propagates. The client is closed on every path.
     */
    private static Map<String, String> fetchContent(String url, final PostBody postBody, final boolean etag, final ValueHolder<Long> etagHolder) throws IOException, Error {
        final Map<String, String> results = new HashMap<String, String>();
        results.put("etag_key", url);
        final HttpClient2 client = new HttpClient2().setPostBody(postBody);
        client.addHeader("cookie", AuthStore.getInstance(MailAppBase.getInstance()).cookie);
        client.settings().applyDefaults();
        try {
            if (etag && postBody == null) {
                final ETagBean tag = ETagManager.getInstance().find(url);
                if (tag != null) {
                    client.addHeader("If-None-Match", String.valueOf(tag.getEtag()));
                }
            }
            client.request(url);
            checkStatusCode(client.statusCode);
            storeETag(client, url);
            if (etagHolder != null) {
                final String etagString = client.getResponseHeader("X-ETag");
                if (etagString != null) {
                    etagHolder.setValue(Long.decode(etagString));
                }
            }
            final String contentKey = HttpClient2.readResponse(client.responseStream);
            client.close();
            results.put("content_key", contentKey);
            return results;
        } catch (final Throwable t) {
            client.close();
            if (t instanceof Error) {
                throw t;
            }
            try {
                client.retryRequest(url);
                checkStatusCode(client.statusCode);
                final String contentKey = HttpClient2.readResponse(client.responseStream);
                storeETag(client, url);
                if (etagHolder != null) {
                    final String etagString = client.getResponseHeader("X-ETag");
                    if (etagString != null) {
                        etagHolder.setValue(Long.decode(etagString));
                    }
                }
                client.close();
                results.put("content_key", contentKey);

                return results;
            } catch (final Throwable t2) {
                client.close();
                throw t2;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable t)
            throws T {
        throw (T) t;
    }


    /** The body the address answers (see loadContentKey): the older screens' short name. */
    public static String a(final String url, final PostBody postbody, final boolean etag) {
        return loadContentMap(url, postbody, etag).get("content_key");
    }
}
