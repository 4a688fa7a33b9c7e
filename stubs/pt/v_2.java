// Stand-in for okhttp3.HttpUrl (obfuscated name pt.v_2; final, so this delegates): field g = pathSegments,
// f() = newBuilder, v_2.a_2.g(host) = host, v_2.a_2.c(name, value) = addQueryParameter, v_2.a_2.d() = build.
package pt;

import java.util.List;

import okhttp3.HttpUrl;

public final class v_2 {

    public final HttpUrl real;

    public final List<String> g;

    public v_2(HttpUrl real) {
        this.real = real;
        this.g = real.pathSegments();
    }

    public a_2 f() {
        return new a_2(real.newBuilder());
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a_2 {

        public final HttpUrl.Builder real;

        public a_2(HttpUrl.Builder real) {
            this.real = real;
        }

        public a_2 g(String host) {
            real.host(host);
            return this;
        }

        public a_2 c(String name, String value) {
            real.addQueryParameter(name, value);
            return this;
        }

        public v_2 d() {
            return new v_2(real.build());
        }
    }
}
