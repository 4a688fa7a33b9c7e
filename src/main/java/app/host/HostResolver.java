/*
 * Tracks the current server host for network calls inside an OkHttp interceptor chain. Static
 * fields hold the current host, the previous host and a listener told about changes. vkHost and
 * updateHostListener must be assigned before resolveHost runs, and so must oldVkHost unless a
 * refresh happens first; otherwise the call throws UninitializedPropertyAccessException.
 */
package app.host;

import app.log.ErrorLogger;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;
import regex.n_2;
import regex.r_2;
import kotlin.text.StringsKt;

public final class HostResolver
{
    public static final HostResolver instance;
    public static volatile String oldVkHost;
    public static volatile String vkHost;
    public static Function1<? super String, Unit> updateHostListener;

    /**
     * Synchronized, so only one call at a time reads and replaces the hosts and at most one
     * domain-file fetch runs at once.
     */
    public final synchronized String resolveHost(final Interceptor.Chain chain) throws IOException {
        final String host = chain.request().url().host();
        final String currentHost = HostResolver.vkHost;
        if (currentHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actualVkHost");
            throw null;
        }
        final ErrorLogger logger;
        final StringBuilder message;
        // When r_2.Z holds for the request host and the current host, the host is refreshed over
        // the network; otherwise the saved host is used as is.
        if (r_2.Z(host, currentHost, false, 2)) {
            // Load the current host from the published domain file
            final Request.Builder url = new Request.Builder();
            url.url("https://vk.ru/domain.txt");
            // FORCE_NETWORK skips the HTTP cache, so a cached copy can't supply an old host. The
            // request goes through chain.proceed, so it passes the rest of this interceptor chain.
            final Request.Builder builder = url.cacheControl(CacheControl.FORCE_NETWORK);
            builder.method("GET", null);
            final ResponseBody body = chain.proceed(builder.build()).body();
            Intrinsics.checkNotNull(body);
            // Only one trailing newline is removed: for a body "abc\n" the new host is "abc", and
            // other whitespace stays.
            final String trimmed = StringsKt.removeSuffix(body.string(), "\n");
            final String previousHost = HostResolver.vkHost;
            if (previousHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actualVkHost");
                throw null;
            }
            // The previous host is saved before the swap so that the return step has both values.
            HostResolver.oldVkHost = previousHost;
            HostResolver.vkHost = trimmed;
            final Function1<? super String, Unit> listener = HostResolver.updateHostListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateHostListener");
                throw null;
            }
            listener.invoke(trimmed);
            logger = ErrorLogger.INSTANCE;
            final String loadedHost = HostResolver.vkHost;
            if (loadedHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actualVkHost");
                throw null;
            }
            message = new StringBuilder();
            message.append("Load actual host: ");
            message.append(loadedHost);
        } else {
            logger = ErrorLogger.INSTANCE;
            final String savedHost = HostResolver.vkHost;
            if (savedHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actualVkHost");
                throw null;
            }
            message = new StringBuilder();
            message.append("Use saved actual host: ");
            message.append(savedHost);
        }
        logger.log(message.toString());
        final String oldHost = HostResolver.oldVkHost;
        if (oldHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldVkHost");
            throw null;
        }
        final String actualHost = HostResolver.vkHost;
        if (actualHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actualVkHost");
            throw null;
        }
        // The result is n_2.R applied to the request host, the old host and the current host.
        return n_2.R(host, oldHost, actualHost, false, 4);
    }

    static {
        instance = new HostResolver();
    }
}
