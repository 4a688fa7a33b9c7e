package ru.pelraro.webimage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * Factory for creating {@link HttpURLConnection} instances
 */
public interface ConnectionFactory {

    /**
     * Open HTTP connection
     *
     * @param url URL
     * @return connection
     */
    HttpURLConnection openConnection(URL url) throws IOException;

    /**
     * Open HTTP connection to proxy
     */
    HttpURLConnection openConnection(URL url, Proxy proxy) throws IOException;

    public static final ConnectionFactory DEFAULT = new DefaultConnectionFactory();
}
