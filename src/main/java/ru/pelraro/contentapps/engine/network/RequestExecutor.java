package ru.pelraro.contentapps.engine.network;

import java.io.IOException;

import ru.pelraro.contentapps.engine.beans.ETagBean;

/**
 * Runs the engine's one-shot requests (the URL checker's) over HttpConnection and hands back the answer's
 * body as text. Unlike NetworkProcessor it keeps no ETag and reports nothing: a failure is thrown.
 */
public final class RequestExecutor {

    private static final RequestExecutor INSTANCE = new RequestExecutor();

    public static RequestExecutor getInstance() {
        return INSTANCE;
    }

    /** A request: its address, and the ETag record it carries. */
    public abstract static class Request {
        public final ETagBean etag;

        public Request(ETagBean etag) {
            this.etag = etag;
        }

        public abstract String getUrl();
    }

    /** The body of a 2xx answer to a GET of the request's address; any other status throws an IOException. */
    public String execute(Request request) throws Throwable {
        HttpConnection connection = new HttpConnection().setConnectTimeout(60000).setReadTimeout(60000);
        try {
            connection.openConnection2(request.getUrl());
            if (connection.responseCode < 200 || connection.responseCode >= 300) {
                throw new IOException("HTTP " + connection.responseCode + " " + connection.responseMessage);
            }
            return HttpConnection.readStream(connection.responseStream);
        } finally {
            connection.close();
        }
    }
}
