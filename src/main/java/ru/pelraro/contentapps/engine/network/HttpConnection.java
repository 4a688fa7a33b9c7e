/*
 * Performs one HTTP request and keeps its outcome in public fields: responseCode, responseMessage,
 * contentLength and a buffered responseStream. Callers first set the body, headers and timeouts
 * through the chained setters. They then run either openConnection2 (HttpURLConnection) or
 * executeRequest (Apache DefaultHttpClient), usually through send, read responseStream with
 * readStream, and finally call close. A RequestBody makes the request a POST with its content
 * type; without one it is a GET. Streams registered through addCloseable, including each
 * responseStream, are released by close.
 */
package ru.pelraro.contentapps.engine.network;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

public class HttpConnection {
    /**
     * Everything close() must release; filled only through addCloseable.
     */
    ArrayList<Closeable> closeables = new ArrayList<Closeable>();
    public HttpURLConnection connection;
    public TrustAllHttpClient httpClient;
    public RequestBody body;
    public InputStream responseStream;
    /**
     * Starts at -1, so a request that fails before any status is read leaves a value outside the
     * HTTP range.
     */
    public int responseCode = -1;
    public String responseMessage = "";
    public int contentLength;
    public static boolean debug = false;

    /**
     * Request headers by name; a HashMap keeps one value per name and no order.
     */
    HashMap<String, String> headers;
    HttpResponse response;

    /**
     * When true, the response body is wrapped into responseStream; when false, only the status
     * fields are filled.
     */
    private boolean readBody = true;
    private boolean useDefaultTimeouts = false;
    private int readTimeout = 60000;
    private int connectTimeout = 60000;



    /**
     * Request payload: either form-encoded name=value pairs built with addParam, or a JSON
     * document from the JSONObject constructor.
     */
    static public class RequestBody {
        public String contentType = "application/x-www-form-urlencoded";
        public String content = "";

        public RequestBody(JSONObject json){
            contentType = "application/json";
            content = json.toString();
        }

        public RequestBody(){

        }

        /**
         * Appends name=value and URL-encodes only the value, putting & between pairs. For example,
         * addParam("q", "a b") followed by addParam("n", "1") yields q=a+b&n=1.
         */
        public RequestBody addParam(String name, String param){
            if(content.length() > 0)
                content += "&";
            content  += name + "=" + urlEncode(param);
            return this;
        }
    }

    /**
     * DefaultHttpClient whose connection manager is built here. Plain sockets serve http on port
     * 80, and the library's SSL socket factory with the browser-compatible hostname verifier
     * serves https on port 443.
     */
    public  class TrustAllHttpClient
            extends DefaultHttpClient {
        protected ClientConnectionManager createClientConnectionManager() {
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(
                    new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", createTrustAllSocketFactory(), 443));
            return new SingleClientConnManager(getParams(), registry);
        }

        /**
         * Any failure while configuring the factory is rethrown as AssertionError, which is
         * unchecked, so createClientConnectionManager needs no throws clause.
         */
        private SSLSocketFactory createTrustAllSocketFactory() {
            try {
                SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
                factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                return factory;
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
        }
    }

    /**
     * HttpURLConnection path. The body, if any, is written before the response is requested,
     * because output must be sent before the input stream is read.
     */
    public void openConnection2(String url) throws Throwable {
        Uri uri = Uri.parse(url);
        // Hosts whose name starts with rc-api are contacted over http, even after NetworkProcessor
        // has switched the URL to https.
        if(uri.getHost().startsWith("rc-api")){
            uri =  uri.buildUpon().scheme("http").build();
        }
        connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", "android newsapp");
        connection.setDefaultUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        // This static call sets the redirect default for every later HttpURLConnection in the
        // process, not just this one.
        HttpURLConnection.setFollowRedirects(true);
        if(!useDefaultTimeouts) {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
        }

        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Null or empty header values are skipped here, while executeRequest sends every
                // value as given.
                if (header.getValue() != null && !TextUtils.isEmpty(header.getValue()))
                    connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }

        if (body != null) {
            // Enabling output makes HttpURLConnection send the request as a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.contentType);
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            try {
                writer.write(body.content);
                writer.flush();
            } finally {
                // Closing the writer flushes and closes the request stream, which completes the
                // upload before the response is asked for.
                writer.close();
            }
        }

        try {
            if(readBody) {
                InputStream s;
                // getInputStream throws for error statuses; the error stream is used instead, so
                // responseStream then carries the error body. The 200 set on success is
                // provisional and is overwritten right after by the real status code.
                try {
                    s = connection.getInputStream();
                    responseCode = 200;
                } catch (Throwable e) {
                    s = connection.getErrorStream();
                }
                responseStream = new BufferedInputStream(s, 8 * 1024);
                addCloseable(responseStream);
            }
            responseCode = connection.getResponseCode();
            responseMessage = connection.getResponseMessage();
            contentLength = connection.getContentLength();
        } catch (Throwable e) {
            // When the status methods throw, the status line is parsed by hand. For HTTP/1.1 404
            // Not Found the split gives four parts, so responseCode becomes 404 and
            // responseMessage becomes "Not Found " with a trailing space.
            String firstHeader = connection.getHeaderField(0); // if First header == HTTP1.1 200 OK
            if (firstHeader == null)
                firstHeader = connection.getHeaderField(null);
            if(firstHeader != null) {
                String[] statuses = firstHeader.split(" ");
                int len = statuses.length;
                if(len > 1)
                    responseCode = Integer.decode(statuses[1]);
                if(len > 2) {
                    responseMessage = "";
                    for (int i = 2; i < len; i++)
                        responseMessage += statuses[i] + " ";
                }

            }
        }
    }


    /**
     * Apache HttpClient path. A new client is created on each call and stored in httpClient, which
     * getHeader checks to read this path's response.
     */
    public void executeRequest(String url) throws Throwable {
        httpClient = new TrustAllHttpClient();
        if(!useDefaultTimeouts) {
                    HttpParams httpParams = httpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParams, readTimeout);
            // The user agent is set inside the same condition, so when default timeouts are used
            // no User-Agent is set here.
            HttpProtocolParams.setUserAgent(httpParams, "android newsapp");
        }

        HttpRequestBase request;
        if(body != null) {
            HttpPost post = new HttpPost(url);
            post.addHeader("Content-Type", body.contentType);
            post.setEntity(new StringEntity(body.content));
            request = post;

        } else
            request = new HttpGet(url);

        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }

        // execute throws on a network failure, leaving responseCode at -1; HTTP error statuses do
        // not throw and are recorded below.
        response = httpClient.execute(request);

        StatusLine statusLine = response.getStatusLine();
        responseCode = statusLine.getStatusCode();
        responseMessage = statusLine.getReasonPhrase();

        if (readBody) {
            // A response without an entity leaves responseStream as it was.
            if(response.getEntity() != null) {
                responseStream = new BufferedInputStream(response.getEntity().getContent(), 8 * 1024);
                addCloseable(responseStream);
            }
        }

    }

    /**
     * Checks both capitalisations of the Set-Cookie key and returns the first full header value
     * that starts with the given text; for example, sid matches sid=abc; Path=/. Returns null when
     * there is no such header or no value matches.
     */
    public static String getCookie(String cookie, HttpURLConnection connection){
        java.util.List<String> cookieList;
        if(connection.getHeaderFields().containsKey("Set-cookie")){
            cookieList = connection.getHeaderFields().get("Set-cookie");
        } else if (connection.getHeaderFields().containsKey("set-cookie")){
            cookieList = connection.getHeaderFields().get("set-cookie");
        } else {
            return null;
        }

        for(String c : cookieList){
            if(c.startsWith(cookie))
                return c;
        }
        return null;
    }

    /**
     * Closes each registered stream and ignores failures, so one bad close does not stop the rest.
     * Dropping both client references makes getHeader return null afterwards.
     */
    public void close() {
        for(Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (Throwable e) { }
        }
        httpClient = null;
        connection = null;
    }

    public void addCloseable(Closeable c){
        closeables.add(c);
    }

    /**
     * Decodes the whole stream as UTF-8 in 8 KB chunks until the end of the stream. It does not
     * close the stream; that is left to close().
     */
    public static String readStream(InputStream responseStream) throws Throwable {
        Writer writer = new StringWriter();
        Reader reader = new InputStreamReader(responseStream, "UTF-8");
        char[] buffer = new char[8*1024];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    /**
     * Creates the header map on first use; a second call with the same name replaces the earlier
     * value.
     */
    public HttpConnection addHeader2(String name, String value) {
        if(headers == null)
            headers = new HashMap<String, String>();
        headers.put(name, value);
        return this;
    }

    /**
     * Connect timeout in milliseconds, 60000 by default. Zero means infinity.
     */
    public HttpConnection setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Read timeout in milliseconds, 60000 by default. Zero means infinity.
     */
    public HttpConnection setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpConnection setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /**
     * Reads from whichever path ran: the HttpURLConnection header map when connection is set,
     * otherwise the Apache response. Returns the first value, or null when the header is missing
     * or any lookup throws.
     */
    public String getHeader(String header){
        try {
            if (connection != null) {
                final Map<String, List<String>> headers = connection.getHeaderFields();
                if (headers.containsKey(header)) {
                    return headers.get(header).get(0);
                }
            } else if(httpClient != null)
            {
                Header[] heads = response.getHeaders(header);
                if (heads.length > 0)
                    return heads[0].getValue();
            }
        } catch (Throwable ignored){}
        return  null;
    }

    /**
     * Encodes with UTF-8, so spaces become +. If encoding throws, the input is returned unencoded.
     */
    public static String urlEncode(String value){
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Throwable e){ }
        return value;
    }

    /**
     * Runs the chosen path and prints any failure instead of throwing it. The caller therefore
     * gets null or an error body rather than an exception, and the connection stays open until
     * close().
     */
    public InputStream send(String url, boolean usePlainConnection) {
        try {
            if (usePlainConnection) {
                openConnection2(url);
            } else {
                executeRequest(url);
            }
        } catch (Throwable e){ e.printStackTrace(); }
        return responseStream;
    }
}
