package app.http;

import java.util.List;

/**
 * One HTTP call of the API client: the address, its time-out (ms, 0 = the client's own), how many times a
 * failed call is retried, the body (a request body, or a function that makes one when the call is sent)
 * and the extra headers.
 */
public final class HttpRequest {

    public final String url;
    public final long timeout;
    public final int retryCount;
    public final Object body;
    public final List<?> headers;

    public HttpRequest(String url, long timeout, int retryCount, Object body, List<?> headers) {
        this.url = url;
        this.timeout = timeout;
        this.retryCount = retryCount;
        this.body = body;
        this.headers = headers;
    }

    /** Mask bit 16: no extra headers. */
    public HttpRequest(String url, long timeout, int retryCount, Object body, List<?> headers, int mask) {
        this(url, timeout, retryCount, body, (mask & 16) != 0 ? java.util.Collections.emptyList() : headers);
    }
}
