/*
 * Opens connections straight through URL.openConnection and casts the result, so a URL whose
 * scheme yields no HttpURLConnection, such as file:, throws ClassCastException.
 */
package ru.pelraro.webimage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

final class DefaultConnectionFactory implements ConnectionFactory {

    public HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    public HttpURLConnection openConnection(URL url, Proxy proxy)
            throws IOException {
        return (HttpURLConnection) url.openConnection(proxy);
    }

}
