package net.quameren;

import app.ui4.Request;

import kotlin.collections.CollectionsKt;

import pt.b0_2;
import okhttp3.Response;
import pt.w_2;

import throttle.RateLimiter;

public final class MetricsInterceptor implements w_2 {
    public final int retryCount;
    public final long timeoutMillis;
    public final RateLimiter reporter;

    public MetricsInterceptor(int retryCount, long timeoutMillis, RateLimiter reporter) {
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
        this.reporter = reporter;
    }

    @Override
    public Response a(w_2.a_2 chain) throws java.io.IOException {
        final b0_2 request = chain.b();
        // Requests tagged with ApiRequest, or with "method" as the first element of request.b.pathSegments(),
        // are throttled before proceeding. All others go straight through.
        if ((Request.ApiRequest) request.c(Request.ApiRequest.class) != null || "method".equals(CollectionsKt.getOrNull(request.b.pathSegments(), 0))) {
            reporter.throttle(retryCount, timeoutMillis);
            return chain.c(request);
        }

        return chain.c(request);
    }
}
