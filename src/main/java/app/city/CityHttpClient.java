/*
 * Performs a blocking GET for a URL through the injected OkHttpClient and returns the whole
 * response body as a string. A non-2xx response or a missing body becomes an
 * IllegalStateException, and the response is closed on both the success and the failure path.
 * Checked exceptions from the call, such as IOException, are rethrown unchanged through
 * sneakyThrow, so callers get them although the method declares none.
 */
package app.city;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import okhttp3.Request;

import okhttp3.Response;

import okhttp3.ResponseBody;

public final class CityHttpClient {
    public static final Companion Companion = new Companion(null);
    public final OkHttpClient httpClient;


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public CityHttpClient(OkHttpClient httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.httpClient = httpClient;
    }

    /**
     * The caller's thread blocks for the whole exchange, and the full body is read into memory
     * before the method returns.
     */
    public final String fetchBody(String url) {
        try {
            OkHttpClient okHttpClient = this.httpClient;

            Intrinsics.checkNotNullParameter(okHttpClient, "<this>");

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();

            // execute() blocks until the response headers arrive and throws IOException if the
            // request fails outright.
            Response response = okHttpClient.newCall(request).execute();
            String string;
            try {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    string = responseBody != null ? responseBody.string() : null;
                    if (string == null) {
                        throw new IllegalStateException("Response body is null");
                    }
                } else {
                    throw new IllegalStateException("Response is not successful");
                }
            } catch (Throwable e) {
                // closeFinally closes the response and, if closing also fails, adds that failure
                // to e as suppressed, so e stays the error the caller sees.
                CloseableKt.closeFinally(response, e);
                throw e;
            }
            CloseableKt.closeFinally(response, null);
            return string;
        } catch (Throwable e) {
            // e is rethrown as is, without being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
