/*
 * Interceptor that sends a request once and, when host resolution fails, may retry it once on
 * another host. A retry happens only while the network status equals NetworkChange.Added. In that
 * case HostResolver supplies the host, and withHost rebuilds the request with every part except
 * the URL host kept. With any other status the original UnknownHostException is rethrown.
 * sneakyThrow lets checked exceptions leave a, whose signature declares none.
 */
package net.quameren;

import app.log.ErrorLogger;
import app.host.HostResolver;
import app.auth.NetLogger;
import app.network.state.NetworkChange;
import connectivity.NetworkManager;

import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.b0_2;
import okhttp3.RequestBody;
import okhttp3.Response;
import pt.u_2;
import okhttp3.HttpUrl;
import pt.w_2;

/** Retries a request on another host when the current host cannot be resolved. */
public final class HostFallbackInterceptor implements w_2 {
    /**
     * The copy keeps method, body, headers, tags and the rest of the URL, and logs both URLs.
     */
    public static b0_2 withHost(b0_2 request, String host) {
        final Map<Class<?>, Object> tags = new LinkedHashMap<>();
        final String method = request.c;
        final RequestBody body = request.e;
        // An empty tag map gives a new map; otherwise is.d0_2.H builds one from it.
        final Map<Class<?>, Object> map = request.f.isEmpty()
            ? new LinkedHashMap<>()
            : is.d0_2.H(request.f);
        final u_2.a_2 headersBuilder = request.d.g();
        final HttpUrl.Builder urlBuilder = request.b.newBuilder();

        urlBuilder.host(host);
        final HttpUrl newUrl = urlBuilder.build();
        final u_2 newHeaders = headersBuilder.c();
        // Empty tags become is.w_2.a, and others get an unmodifiable copy.
        final Map immutableTags = map.isEmpty()
            ? is.w_2.a
            : Collections.unmodifiableMap(new LinkedHashMap<>(map));

        final b0_2 newRequest = new b0_2(
            newUrl,
            method,
            newHeaders,
            body,
            immutableTags
        );

        ErrorLogger.INSTANCE.log("Url changed: " + request.b + " -> " + newRequest.b);
        return newRequest;
    }

    @Override
    public Response a(w_2.a_2 chain) {
        final b0_2 request = chain.b();
        try {
            try {
                if (false) {
                    // The chain declares no checked exceptions; this lets the catch below compile.
                    throw (UnknownHostException) null;
                }
                return chain.c(request);
            } catch (UnknownHostException e) {
                // Only UnknownHostException reaches the fallback; every other throwable goes
                // straight to the outer catch.
                return handleUnknownHostFailure(chain, request, e);
            }
        } catch (Throwable t) {
            // Also catches failures from the fallback and rethrows them unchanged.
            throw sneakyThrow(t);
        }
    }

    /** Retries on a fallback host when the network status allows it. */
    private Response handleUnknownHostFailure(w_2.a_2 chain, b0_2 request, UnknownHostException e) throws java.io.IOException {
        final NetworkChange emitter = (NetworkChange) NetworkManager.networkStatus.getValue();
        NetLogger.debug("Current emitter status = " + emitter.getClass().getSimpleName());
        // Any status other than Added skips the retry and rethrows the original exception.
        if (Intrinsics.areEqual(emitter, NetworkChange.Added.INSTANCE)) {
            try {
                final String fallbackHost = HostResolver.instance.resolveHost(chain.real);
                final b0_2 newRequest = withHost(request, fallbackHost);
                // Exactly one retry: a failure here goes to the outer catch, not back to the
                // fallback.
                return chain.c(newRequest);
            } finally {
                // Runs after both success and failure of the retry, so this message is logged
                // either way.
                ErrorLogger.INSTANCE.log("Error in " + request);
            }
        }
        // Otherwise re-throw the exception.
        throw e;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the return type
        // lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
