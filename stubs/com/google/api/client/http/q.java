// Adapter: the shrunken name of google-http-client's HttpTransport; it hands each request to the real
// transport it wraps (a.c: the java.net one).
package com.google.api.client.http;

import java.io.IOException;

public abstract class q extends HttpTransport {

    private final HttpTransport transport;

    protected q(HttpTransport transport) {
        this.transport = transport;
    }

    @Override
    public boolean supportsMethod(String method) throws IOException {
        return transport.supportsMethod(method);
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) throws IOException {
        return transport.buildRequest(method, url);
    }
}
