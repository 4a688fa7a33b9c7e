package ru.pelraro.contentapps.engine.managers;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;

/**
 * The one HTTP client the engine's downloads share from any thread (HttpUtils): a DefaultHttpClient
 * on a thread-safe connection manager, so its cookie store and parameters are common to all requests.
 */
public enum ThreadSafeHttpClient {
    INSTANCE;

    private final HttpClient httpClient;

    ThreadSafeHttpClient() {
        BasicHttpParams params = new BasicHttpParams();
        SchemeRegistry scheme = new SchemeRegistry();
        scheme.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        scheme.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, scheme), params);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }
}
