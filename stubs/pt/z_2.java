// Stand-in for okhttp3.OkHttpClient (obfuscated name pt.z_2; final, so this delegates): c() = newBuilder,
// a(request) = newCall; z_2.a_2 = Builder with a(interceptor) = addInterceptor, b(factory, trustManager) =
// sslSocketFactory, field j = cookieJar.
package pt;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class z_2 {

    public final OkHttpClient real;

    public z_2(a_2 builder) {
        if (builder.j != null) {
            builder.real.cookieJar(builder.j);
        }
        this.real = builder.real.build();
    }

    public a_2 c() {
        return new a_2(real.newBuilder());
    }

    public tt.d_2 a(b0_2 request) {
        return new tt.d_2(real.newCall(request.a()));
    }

    public static final class a_2 {

        public final OkHttpClient.Builder real;

        public n_2 j;

        public a_2() {
            this(new OkHttpClient.Builder());
        }

        public a_2(OkHttpClient.Builder real) {
            this.real = real;
        }

        public a_2 a(w_2 interceptor) {
            real.addInterceptor(interceptor);
            return this;
        }

        public a_2 b(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            real.sslSocketFactory(socketFactory, trustManager);
            return this;
        }
    }
}
