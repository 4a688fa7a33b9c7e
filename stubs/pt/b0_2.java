// Stand-in for okhttp3.Request (obfuscated name pt.b0_2; final, so this holds the parts and turns them
// into a real request): fields b = url, c = method, d = headers, e = body, f = tags; c(cls) = tag(cls);
// b0_2.a_2 = Builder with h(url), f(body) = post, b() = build.
package pt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class b0_2 {

    public final HttpUrl b;

    public final String c;

    public final u_2 d;

    public final RequestBody e;

    public final Map<Class<?>, Object> f;

    @SuppressWarnings("unchecked")
    public b0_2(HttpUrl url, String method, u_2 headers, RequestBody body, Map<?, ?> tags) {
        this.b = url;
        this.c = method;
        this.d = headers;
        this.e = body;
        this.f = (Map<Class<?>, Object>) tags;
    }

    public <T> T c(Class<? extends T> type) {
        return type.cast(f.get(type));
    }

    /** The real request with the same url, method, headers, body and tags. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Request a() {
        Request.Builder builder = new Request.Builder().url(b).headers(d.real).method(c, e);
        for (Map.Entry<Class<?>, Object> tag : f.entrySet()) {
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }

    /** Wraps a real request. */
    public static b0_2 a(Request request) {
        RequestBody body = request.body();
        return new b0_2(request.url(), request.method(), new u_2(request.headers()), body,
            Collections.unmodifiableMap(new LinkedHashMap<>(request.getTags$okhttp())));
    }

    @Override
    public String toString() {
        return "Request{method=" + c + ", url=" + b + '}';
    }

    public static final class a_2 {

        public final Request.Builder real = new Request.Builder();

        public a_2 h(String url) {
            real.url(url);
            return this;
        }

        public a_2 f(RequestBody body) {
            real.post(body);
            return this;
        }

        public b0_2 b() {
            return a(real.build());
        }
    }
}
